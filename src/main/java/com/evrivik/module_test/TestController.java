/*
 * Owns a TestMainRepository built from the same context, and showMainPage hands off to its
 * unlockTest.
 */
package com.evrivik.module_test;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.module_test.main.repository.TestMainRepository;

public class TestController extends BaseConfig {

    private TestMainRepository mainController;

    public TestController(Context context) {
        super(context);
        mainController = new TestMainRepository(context);
    }

    public void showMainPage() {
        mainController.unlockTest();
    }
}
