package com.evrivik.module_mine;

/**
 * Release configuration: DEBUG is false, and these constants are inlined into users.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evrivik.module_mine";
  public static final String BUILD_TYPE = "release";
}
