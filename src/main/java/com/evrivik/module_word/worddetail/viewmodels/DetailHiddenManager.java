/*
 * Keeps the "details hidden" flag for the whole process, stored in WordDetailPrefs and mirrored in
 * a LiveData that screens observe. getInstance creates one instance lazily under double-checked
 * locking and reads the stored flag once. setHidden writes the preference first and then publishes
 * the value. destroy removes one owner's observers and drops the instance, so the next getInstance
 * reads the flag from preferences again. After release the old instance's LiveData is null, so
 * only a fresh instance from getInstance should be used afterwards.
 */
package com.evrivik.module_word.worddetail.viewmodels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evrivik.module_word.worddetail.repository.WordDetailPrefs;

public class DetailHiddenManager {
    private static DetailHiddenManager instance;
    private MutableLiveData<Boolean> hiddenLiveData;
    private Context context;
    private WordDetailPrefs store;

    private DetailHiddenManager(Context context) {
        this.context = context;
        store = new WordDetailPrefs(context);
        hiddenLiveData = new MutableLiveData<>();
        hiddenLiveData.setValue(store.isDetailHidden());
    }

    public static void destroy(LifecycleOwner lifecycleOwner) {
        if (instance != null) {
            synchronized (DetailHiddenManager.class) {
                if (instance != null) {
                    instance.release(lifecycleOwner);
                    instance = null;
                }
            }
        }
    }

    public static DetailHiddenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DetailHiddenManager.class) {
                if (instance == null) {
                    // Only the context from the first call is kept. Contexts passed on later calls
                    // are ignored until destroy clears the instance.
                    instance = new DetailHiddenManager(context);
                }
            }
        }
        return instance;
    }

    public void release(LifecycleOwner lifecycleOwner) {
        removeObservers(lifecycleOwner);
        hiddenLiveData = null;
    }

    public MutableLiveData<Boolean> getHiddenLiveData() {
        return hiddenLiveData;
    }

    public void reloadState() {
        // Pulls the stored flag back into the LiveData for changes written to preferences without
        // going through setHidden.
        hiddenLiveData.setValue(store.isDetailHidden());
    }

    public void removeObservers(@NonNull LifecycleOwner owner) {
        if (hiddenLiveData != null) {
            hiddenLiveData.removeObservers(owner);
        }
    }

    public void setHidden(boolean hidden) {
        store.setDetailHidden(hidden);
        hiddenLiveData.setValue(hidden);
    }

    public void toggleHidden() {
        // The current value is unboxed here, so it relies on the constructor having seeded the
        // LiveData from the store.
        setHidden(!hiddenLiveData.getValue());
    }
}
