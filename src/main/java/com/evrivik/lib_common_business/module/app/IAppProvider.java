/*
 * ARouter provider contract that exposes one no-argument refresh operation.
 */
package com.evrivik.lib_common_business.module.app;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAppProvider extends IProvider {
    void refresh();
}
