/*
 * ARouter path constants for the debug provider, main and network-record pages.
 */
package com.evrivik.lib_common_business.module.debug;

public interface DebugRoutes {
    String PROVIDER_PATH = "/debug/provider";

    String MAIN_PATH = "/debug/main";


    String NETWORK_RECORD_PATH = "/debug/networkRecord";
}
