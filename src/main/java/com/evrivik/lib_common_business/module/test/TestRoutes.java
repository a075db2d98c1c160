/*
 * ARouter path constants for the test provider and main screen.
 */
package com.evrivik.lib_common_business.module.test;

public interface TestRoutes {
    String PROVIDER_PATH = "/test/testProvider";
    String MAIN_PATH = "/test/test_main";
}
