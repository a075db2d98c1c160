/*
 * This module declares a single binding variable id, _all, equal to 0.
 */
package com.evrivik.module_h5;

public class BR {
  public static final int _all = 0;
}
