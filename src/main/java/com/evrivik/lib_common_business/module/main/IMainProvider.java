/*
 * ARouter provider contract with a single boolean query, isReshowLaunch.
 */
package com.evrivik.lib_common_business.module.main;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMainProvider extends IProvider {
    public boolean isReshowLaunch();
}
