package com.evrivik.module_debug;

public class BindingIds {
  /**
   * Assigned in a static block rather than an initializer, so it is not a compile-time constant
   * and is not inlined into callers.
   */
  public static final int DEFAULT_INT;

  static {
    DEFAULT_INT = 0;
  }
}
