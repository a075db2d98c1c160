/*
 * ARouter path constants for the main module's provider, splash and main pages.
 */
package com.evrivik.lib_common_business.module.main;

public interface MainRoutes {
    String PROVIDER_PATH = "/main/provider";
    String SPLASH_PATH = "/main/splash";
    String MAIN_PATH = "/main/main";
}
