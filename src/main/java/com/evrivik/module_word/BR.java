/*
 * Binding variable ids; the sole id, _all, is 0, which signals that every property changed.
 */
package com.evrivik.module_word;

public class BR {
  public static final int _all = 0;
}
