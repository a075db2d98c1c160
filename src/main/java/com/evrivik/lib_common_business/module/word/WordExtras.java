/*
 * Holds the "mode" and "index" keys and the mode codes, learn 1, review 2 and test 3.
 */
package com.evrivik.lib_common_business.module.word;

public interface WordExtras {
    String KEY_MODE = "mode";
    String KEY_INDEX = "index";

    int MODE_LEARN = 1;
    int MODE_REVIEW = 2;
    int MODE_TEST = 3;
}
