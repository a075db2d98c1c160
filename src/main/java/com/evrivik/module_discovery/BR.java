/*
 * Binding resource ids for this module; only the reserved _all id 0 exists.
 */
package com.evrivik.module_discovery;

public class BR {
  public static final int _all = 0;

  public BR() {
  }
}
