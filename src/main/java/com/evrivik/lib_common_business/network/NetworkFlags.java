package com.evrivik.lib_common_business.network;

/**
 * BaseBean codes: 1 means success, 3 always logs out, and 2 logs out unless the observer ignores
 * it.
 */
public interface NetworkFlags {
    interface Status {
        int TYPE_FIRST = 1;
        int TYPE_SECOND = 2;
        int TYPE_THIRD = 3;
    }
}
