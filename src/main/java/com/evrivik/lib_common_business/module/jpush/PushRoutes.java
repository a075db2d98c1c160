/*
 * Holds one ARouter path constant for the push module's provider.
 */
package com.evrivik.lib_common_business.module.jpush;

public interface PushRoutes {
    String PROVIDER_PATH = "/push/provider";
}
