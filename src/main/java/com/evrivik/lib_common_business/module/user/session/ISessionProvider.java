/*
 * ARouter service contract for the logged-in session, covering token, preferences, user data and
 * logout. BaseObserver gets it through ConfigManager and calls logout when the server reports an
 * expired login.
 */
package com.evrivik.lib_common_business.module.user.session;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.evrivik.lib_common_business.module.user.bean.LoginInfoEntity;
import com.evrivik.lib_common_business.module.user.bean.UserEntity;

public interface ISessionProvider extends IProvider {
    void logout();

    void setToken(String token);

    String getPreference(String key);

    void removePreference(String key);

    String getToken();

    String getUserId();

    UserEntity getUserInfo();

    boolean isLoggedIn();

    LoginInfoEntity getLoginInfo();
}
