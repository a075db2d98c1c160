package com.evrivik.module_feedback;

/**
 * Binding variable ids. Id 0 ("_all") means every property changed.
 */
public class BR {
  public static final int _all = 0;
}
