/*
 * Keeps a single boolean under key_hide_detail in the MMKV instance with ID word_word_detail; both
 * methods reopen that instance by ID on each call.
 */
package com.evrivik.module_word.worddetail.repository;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.tencent.mmkv.MMKV;

public class WordDetailPrefs extends BaseConfig {
    private final String prefsId = "word_word_detail";
    private final String hideKey = "key_hide_detail";

    public WordDetailPrefs(Context context) {
        super(context);
    }

    /**
     * Returns false until setDetailHidden is first called.
     */
    public boolean isDetailHidden() {
        MMKV kv = MMKV.mmkvWithID(prefsId);
        return kv.decodeBool(hideKey, false);
    }

    public void setDetailHidden(boolean hide) {
        MMKV kv = MMKV.mmkvWithID(prefsId);
        kv.encode(hideKey, hide);
    }
}
