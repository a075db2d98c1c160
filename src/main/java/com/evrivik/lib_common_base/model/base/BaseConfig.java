package com.evrivik.lib_common_base.model.base;

import android.content.Context;

/**
 * Base of repositories, managers and stores that work with a context.
 */
public class BaseConfig {

    protected Context context;

    public BaseConfig(Context context) {
        this.context = context;
    }

    public void destroy() {
    }
}
