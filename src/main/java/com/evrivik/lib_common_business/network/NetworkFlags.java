/*
 * Server status codes that BaseObserver compares against BaseBean.getCode().
 */
package com.evrivik.lib_common_business.network;

public interface NetworkFlags {
    interface Status {
        int SUCCESS = 1;
        int LOGIN_OTHER_DEVICE = 2;
        int LOGIN_EXPIRED = 3;
    }
}
