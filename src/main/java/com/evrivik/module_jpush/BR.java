/*
 * _all is ID 0, the data binding ID for a change to every property.
 */
package com.evrivik.module_jpush;

public class BR {
    public static final int _all = 0;
}
