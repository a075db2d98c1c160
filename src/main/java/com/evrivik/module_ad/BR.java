/*
 * Data binding property ids for this module, holding only the catch-all id 0.
 */
package com.evrivik.module_ad;

public class BR {
  public static final int _all = 0;
}
