/*
 * Declares two string code constants as implicitly public static final fields of an interface.
 */
package com.evrivik.module_main.main.constants;

public interface MainConstants {

    String FETCH_CODE_UNUSED_PLACEHOLDER = "1000";
    String ANOTHER_FETCH_CODE = "8000";
}
