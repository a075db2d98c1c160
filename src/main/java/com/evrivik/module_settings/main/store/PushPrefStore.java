/*
 * Stores the push-enabled flag in an MMKV instance whose id is this class's simple name, under the
 * key KEY_PUSH_ENABLE.
 */
package com.evrivik.module_settings.main.store;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.tencent.mmkv.MMKV;

public class PushPrefStore extends BaseConfig {

    private MMKV mmkv;

    private final String mmkvId = getClass().getSimpleName();

    private final String pushKey = "KEY_PUSH_ENABLE";

    public PushPrefStore(Context context) {
        super(context);
        // Field initializers have run after super(context), so mmkvId is already set here.
        mmkv = MMKV.mmkvWithID(mmkvId);
    }

    public boolean isPushEnabled() {
        // Defaults to true when nothing has been stored yet.
        return mmkv.getBoolean(pushKey, true);
    }

    public void setPushEnabled(boolean isEnabled) {
        mmkv.putBoolean(pushKey, isEnabled);
    }
}
