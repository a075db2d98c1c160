/*
 * Holds one intent key constant used by the main module.
 */
package com.evrivik.lib_common_business.module.main;

public interface MainIntentKeys {
    String LAUNCH_FROM_RESHOW_KEY = "launchFromReshow";
}
