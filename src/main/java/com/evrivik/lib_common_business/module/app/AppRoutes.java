/*
 * Holds one ARouter path constant for the app module's provider.
 */
package com.evrivik.lib_common_business.module.app;

public interface AppRoutes {
    String PROVIDER_PATH = "/app/provider";
}
