package com.evrivik.module_jpush;

public class JpushDefaults {
    public static final int DEFAULT_VALUE = 0;
}
