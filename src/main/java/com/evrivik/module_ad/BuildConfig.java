package com.evrivik.module_ad;

/**
 * Release constants for this module; DEBUG is always false here.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrivik.module_ad";
  public static final String BUILD_TYPE = "release";
}
