/*
 * Creates a ReciteRepository from the given context at construction and calls its
 * unlockHighFrequency on each refresh.
 */
package com.evrivik.module_recite;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.module_recite.main.repository.ReciteRepository;

public class ReciteManager extends BaseConfig {

    private ReciteRepository presenter;

    public ReciteManager(Context context) {
        super(context);
        presenter = new ReciteRepository(context);
    }

    public void refresh() {
        presenter.unlockHighFrequency();
    }
}
