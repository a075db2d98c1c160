/*
 * Registered with ARouter at "/test/testProvider" as the ITestProvider implementation. init must
 * run before openTest, because init creates the controller that openTest calls.
 */
package com.evrivik.module_test;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.arouter.BaseServiceProvider;
import com.evrivik.lib_common_business.module.test.ITestProvider;

@Route(path = "/test/testProvider")
public class TestRouteProvider extends BaseServiceProvider implements ITestProvider {

    private TestController controller;

    @Override
    public void init(Context context) {
        super.init(context);
        controller = new TestController(context);
    }

    @Override
    public void openTest() {
        controller.showMainPage();
    }
}
