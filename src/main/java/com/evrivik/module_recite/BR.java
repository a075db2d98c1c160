/*
 * Declares the module's binding variable ids; only _all, zero, exists.
 */
package com.evrivik.module_recite;

public class BR {
  public static final int _all = 0;
  public BR() {
  }
}
