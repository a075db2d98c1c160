/*
 * Process-wide holder of the privacy acceptance flag: it reads PrivacyStore once, caches the
 * answer and writes changes through to the store.
 */
package com.evrivik.module_main.privacy;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class PrivacyManager {

    private final String tag = PrivacyManager.class.getSimpleName();
    private static PrivacyManager instance;
    private Context context;
    /**
     * Boxed so that null can mean not yet loaded from the store.
     */
    private Boolean accepted;
    private PrivacyStore store;

    public PrivacyManager(Context context) {
        this.context = context;
        store = new PrivacyStore(context);
    }

    public static PrivacyManager getInstance() {

        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager(Utils.getApp());
                }
            }
        }

        return instance;
    }

    public synchronized boolean isAccepted() {

        if (accepted == null) {
            accepted = store.isAccepted();
        }

        return accepted;
    }

    /**
     * Writes both the cache and the store, so the in-memory answer and the saved one stay the
     * same.
     */
    public synchronized void setAccepted(boolean accept) {
        accepted = accept;
        store.setAccepted(accept);
    }
}
