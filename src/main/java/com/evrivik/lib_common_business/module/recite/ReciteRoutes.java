/*
 * ARouter path constants for the recite provider and main screen.
 */
package com.evrivik.lib_common_business.module.recite;

public interface ReciteRoutes {
    String PROVIDER_PATH = "/recite/reciteProvider";

    String MAIN_PATH = "/recite/recite_main";
}
