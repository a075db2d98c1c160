/*
 * Route path constants for the user module: a session provider plus login, changepwd and setpwd
 * targets, all under /user/.
 */
package com.evrivik.lib_common_business.user;

/**
 * user 模块路由常量。
 */
public interface UserRoutes {
    String sessionProviderPath = "/user/sessionProvider";
    String loginPath = "/user/login";
    String changePwdPath = "/user/changepwd";
    String setPwdPath = "/user/setpwd";
}
