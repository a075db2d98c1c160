package com.evrivik.module_mine;

public class MineDefaults {
    /**
     * A compile-time constant, so callers inline 0 and must be recompiled after a change.
     */
    public static final int defaultFlag = 0;
}
