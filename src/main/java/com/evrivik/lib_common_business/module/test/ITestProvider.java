/*
 * ARouter service contract that lets other modules open the test feature.
 */
package com.evrivik.lib_common_business.module.test;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ITestProvider extends IProvider {
    void openTest();
}
