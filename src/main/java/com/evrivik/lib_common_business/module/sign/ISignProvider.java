/*
 * ARouter service contract for sign-in. It answers whether the user signed today or at all,
 * whether today's dialog was shown, and how many days are signed. It also starts signing or shows
 * the sign dialog from a BaseActivity, and dismisses sign dialogs.
 */
package com.evrivik.lib_common_business.module.sign;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evrivik.lib_common_base.activity.BaseActivity;

public interface ISignProvider extends IProvider {

    /**
     * 今日是否已签到
     */
    boolean isSignedInToday();

    /**
     * 已签
     */
    boolean isSigned();

    /**
     * 今日是否已显示签到框
     */
    boolean isSignDialogShownToday();

    /**
     * 已签天数
     */
    int getSignDays();

    /**
     * 开始
     */
    void startSign(BaseActivity activity, int days, boolean showLoading);

    /**
     * 显示签到框
     */
    void showSignDialog(BaseActivity activity, int days, boolean showLoading);

    void dismissSignDialogs();
}
