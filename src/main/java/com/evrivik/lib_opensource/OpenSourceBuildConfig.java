/*
 * Fixed constants for this library's release build, with debugging switched off.
 */
package com.evrivik.lib_opensource;

public final class OpenSourceBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrivik.lib_opensource";
  public static final String BUILD_TYPE = "release";
}
