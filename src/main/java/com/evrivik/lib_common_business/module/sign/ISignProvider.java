package com.evrivik.lib_common_business.module.sign;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evrivik.lib_common_base.activity.BaseActivity;

public interface ISignProvider extends IProvider {

    /**
     * 签到功能是否开启
     */
    boolean isSignEnabled();

    /**
     * 已签
     */
    boolean isSigned();

    /**
     * 签到中
     */
    boolean isSignInProgress();

    /**
     * 已签天数
     */
    int getSignDays();

    /**
     * 开始
     */
    void startSign(BaseActivity context, int clientId, boolean isDebug);

    /**
     * 显示签到框
     */
    void showSignDialog(BaseActivity baseActivity, int clientId, boolean isDebug);

    void openSignPage();
}
