package com.evrivik.module_test;

/**
 * Fixed release values. DEBUG is a compile-time false, so code guarded by it never runs.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.evrivik.module_test";
    public static final String BUILD_TYPE = "release";

}
