/*
 * The scheme and host that buildSchemeUrl puts before every route path.
 */
package com.evrivik.lib_common_business.arouter;

public interface SchemeConstants {

    String SCHEME = "cet4";
    String HOST = "com.evrivik.cet4";
}
