package com.evrivik.module_settings;

/**
 * Binding variable ids. Id 0 ("all") means every property changed.
 */
public class BR {
  public static final int all = 0;
}
