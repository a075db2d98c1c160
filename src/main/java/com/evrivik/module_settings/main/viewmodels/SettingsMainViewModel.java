/*
 * Gives the settings screen read and write access to the push-enabled flag through a PushPrefStore
 * built from the Application in the constructor.
 */
package com.evrivik.module_settings.main.viewmodels;

import android.app.Application;

import com.evrivik.lib_common_base.mvvm.BaseViewModel;
import com.evrivik.module_settings.main.store.PushPrefStore;

public class SettingsMainViewModel extends BaseViewModel {
    private PushPrefStore prefs;

    public SettingsMainViewModel(Application application) {
        super(application);
        prefs = new PushPrefStore(application);
    }

    public boolean isPushEnabled() {
        return prefs.isPushEnabled();
    }

    public void setPushEnabled(boolean enable) {
        prefs.setPushEnabled(enable);
    }
}
