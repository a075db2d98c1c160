package com.evrivik.module_settings;

/**
 * Binding variable ids. Id 0 ("_all") means every property changed.
 */
public class BR {
  public static final int _all = 0;
}
