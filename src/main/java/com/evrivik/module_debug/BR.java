/*
 * Table of data-binding variable IDs; only _all, with value 0, exists.
 */
package com.evrivik.module_debug;

public class BR {
  public static final int _all;

  static {
    _all = 0;
  }
}
