package com.evrivik.module_test;

/**
 * Holds one constant, DEFAULT, fixed at zero.
 */
public class TestDefaults {

    public static final int DEFAULT = 0;
}
