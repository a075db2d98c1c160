package com.evrivik.module_recite;

public class BrIds {
  /**
   * Must match key 0 in the mapper's BR id lookup, which names it "_all".
   */
  public static final int ALL = 0;
  public BrIds() {
  }
}
