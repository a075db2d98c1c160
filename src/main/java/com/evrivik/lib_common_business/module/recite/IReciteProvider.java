package com.evrivik.lib_common_business.module.recite;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IReciteProvider extends IProvider {
    void openRecite();
}
