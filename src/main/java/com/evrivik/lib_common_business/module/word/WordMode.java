/*
 * Repeats the "mode" key and the mode codes of WordExtras, without the index key.
 */
package com.evrivik.lib_common_business.module.word;

public interface WordMode {
    String KEY_MODE = "mode";
    int MODE_LEARN = 1;
    int MODE_REVIEW = 2;
    int MODE_TEST = 3;
}
