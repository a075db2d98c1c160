package com.evrivik.module_word;

/**
 * Build constants; DEBUG is false for this release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrivik.module_word";
  public static final String BUILD_TYPE = "release";
}
