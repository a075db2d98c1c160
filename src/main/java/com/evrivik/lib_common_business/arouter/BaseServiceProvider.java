/*
 * Base for ARouter providers; init keeps the application context, so a provider holds no reference
 * to an activity.
 */
package com.evrivik.lib_common_business.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public class BaseServiceProvider implements IProvider {

    protected Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
