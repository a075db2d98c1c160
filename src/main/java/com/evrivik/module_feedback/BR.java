package com.evrivik.module_feedback;

/**
 * Binding variable ids. Id 0 ("all") means every property changed.
 */
public class BR {
  public static final int all = 0;
}
