/*
 * Declares the binding id _all with value 0, the only id in this class.
 */
package com.evrivik.module_sign;

public class BR {
  public static final int _all = 0;
}
