package com.evrivik.lib_common_business.module.jpush;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service that starts push and turns it on or off.
 */
public interface IPushProvider extends IProvider {
    public void setPushEnabled(boolean enabled);

    void initPush(boolean debug);
}
