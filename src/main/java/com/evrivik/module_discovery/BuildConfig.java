package com.evrivik.module_discovery;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrivik.module_discovery";
  public static final String BUILD_TYPE = "release";
}
