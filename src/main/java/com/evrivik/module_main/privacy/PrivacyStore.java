/*
 * Persists whether the privacy terms were accepted as one boolean in an MMKV store opened in
 * multi-process mode.
 */
package com.evrivik.module_main.privacy;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.tencent.mmkv.MMKV;

public class PrivacyStore extends BaseConfig {

    private MMKV store;
    private final String storeId = "PrivacyModel";
    private final String acceptKey = "KEY_ACCEPT_PRIVACY";

    public PrivacyStore(Context context) {
        super(context);
        // Multi-process mode lets the app's other processes read and write the same store.
        store = MMKV.mmkvWithID(storeId, MMKV.MULTI_PROCESS_MODE);
    }

    public boolean isAccepted() {
        // Defaults to false when nothing has been saved, so a fresh install counts as not
        // accepted.
        return store.getBoolean(acceptKey, false);
    }

    public void setAccepted(boolean accept) {
        store.putBoolean(acceptKey, accept);
    }
}
