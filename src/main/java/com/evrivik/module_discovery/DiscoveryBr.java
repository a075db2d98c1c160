package com.evrivik.module_discovery;

public class DiscoveryBr {
  /**
   * Same id 0 that the mapper's BR lookup names "_all".
   */
  public static final int ALL = 0;

  public DiscoveryBr() {
  }
}
