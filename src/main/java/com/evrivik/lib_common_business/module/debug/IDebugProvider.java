/*
 * ARouter provider contract that reports the debug and logging flags, the environment type and the
 * base URL.
 */
package com.evrivik.lib_common_business.module.debug;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDebugProvider extends IProvider {
    boolean isDebugEnabled();

    boolean isLogEnabled();

    int getEnvironmentType();

    String getBaseUrl();
}
