package com.evrivik.module_test;

/**
 * Holds one constant, _all, fixed at zero.
 */
public class BR {

    public static final int _all = 0;
}
