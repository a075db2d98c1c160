package com.evrivik.module_h5;

public class DefaultValues {
  public static final int VERSION_CODE = 0;
}
