package com.evrivik.module_main;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.evrivik.module_main";
  public static final String BUILD_TYPE = "release";
}
