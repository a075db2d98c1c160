package com.evrivik.lib_common_business.module.jpush;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service with separate push and notification toggles.
 */
public interface IPushProvider extends IProvider {
    public void setPushEnabled(boolean enabled);

    void setNotificationEnabled(boolean enabled);
}
