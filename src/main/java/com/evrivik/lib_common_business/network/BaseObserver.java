/*
 * Base subscriber for responses wrapped in BaseBean. It sends each result either to onSuccess with
 * the data or to onFailure with a message, and it logs the user out when the server code says the
 * login is no longer valid. onNext keeps the last BaseBean so that onError can reuse its message
 * and its login check. setIgnoreLoginOtherDevice only takes effect if it is called before the
 * response arrives.
 */
package com.evrivik.lib_common_business.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.module.user.session.ISessionProvider;
import com.evrivik.lib_common_business.user.UserRoutes;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BaseObserver<T> implements Subscriber<BaseBean<T>> {
    private static final String TAG = "b";
    private boolean ignoreLoginOtherDevice = false;

    private BaseBean<T> baseBean;

    @Override
    public void onSubscribe(Subscription s) {
        // Requests without limit, so every emitted item reaches onNext.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(BaseBean<T> t) {
        this.baseBean = t;
        if (t == null) {
            onFailure("请求失败，返回数据为空");
            return;
        }
        if (NetworkFlags.Status.SUCCESS == t.getCode()) {
            onSuccess(t.getData());
        } else {
            // Runs before onFailure, so the logout and the redirect to login happen whatever the
            // subclass does with the message.
            handleLoginExpired();
            String msg = t.getMsg();
            if (!TextUtils.isEmpty(msg)) {
                onFailure(msg);
            } else {
                onFailure("请求失败");
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!NetworkUtils.isConnected()) {
            onFailure("请检查您的网络连接");
        } else {
            handleLoginExpired();

            // The message comes from the last bean seen by onNext; if onNext never ran, the
            // generic message is used.
            String msg = null;
            if (baseBean != null) {
                msg = baseBean.getMsg();
            }
            if (!TextUtils.isEmpty(msg)) {
                onFailure(msg);
            } else {
                onFailure("请求失败，请稍后再试");
            }
        }
    }

    @Override
    public void onComplete() {

    }

    protected BaseBean<T> getBaseBean() {
        return baseBean;
    }

    public T getData() {
        return baseBean.getData();
    }

    public boolean isIgnoreLoginOtherDevice() {
        return ignoreLoginOtherDevice;
    }

    public void setIgnoreLoginOtherDevice(boolean ignoreLoginOtherDevice) {
        this.ignoreLoginOtherDevice = ignoreLoginOtherDevice;
    }

    /**
     * Code 3 always logs out, finishes all activities and opens the login route. Code 2 does the
     * same only while ignoreLoginOtherDevice is false, so with the flag true a code 2 ends in a
     * plain onFailure.
     */
    private void handleLoginExpired() {
        if (baseBean != null && (NetworkFlags.Status.LOGIN_EXPIRED == baseBean.getCode() ||
                (!ignoreLoginOtherDevice && NetworkFlags.Status.LOGIN_OTHER_DEVICE == baseBean.getCode()))) {
            ISessionProvider provider = ConfigManager.getInstance().getSessionProvider();
            if (provider != null) {
                provider.logout();
            }
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(UserRoutes.loginPath).navigation();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);
}
