package com.evrivik.lib_common_business;

public final class BuildConfig {
  public static final String CHANNEL_ID = "official";
  public static final int VERSION_CODE = 1;
}
