/*
 * ARouter path under which the sign provider is registered.
 */
package com.evrivik.lib_common_business.module.sign;

public interface SignRoutes {
    String PROVIDER_PATH = "/sign/signProvider";
}
