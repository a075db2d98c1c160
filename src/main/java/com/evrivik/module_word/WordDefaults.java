package com.evrivik.module_word;

/**
 * Holds only NONE, fixed at 0.
 */
public class WordDefaults {
    public static final int NONE = 0;
}
