package com.evrivik.module_debug;

public final class BuildConfig {
  /**
   * Compile-time constants, inlined wherever they are read, so branches on DEBUG are fixed when
   * the caller is compiled.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrivik.module_debug";
  public static final String BUILD_TYPE = "release";
}
