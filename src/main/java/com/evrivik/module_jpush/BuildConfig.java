package com.evrivik.module_jpush;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrivik.module_jpush";
  public static final String BUILD_TYPE = "release";
}
