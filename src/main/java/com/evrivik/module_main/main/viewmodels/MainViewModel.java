/*
 * Main-screen view model that exposes app-update results and sign-in day counts as LiveData and
 * forwards the launch record checks to RecordStore. An update check starts with this class's tag.
 * Its result comes back later as an EventBus AppUpdateCache event, which is dropped unless its tag
 * matches and is otherwise posted to updateLiveData. Sign features go through the sign provider
 * from ConfigManager and do nothing, or report not signed in, when no provider is configured.
 */
package com.evrivik.module_main.main.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.module.sign.ISignProvider;
import com.evrivik.lib_common_business.module.update.AppUpdateCache;
import com.evrivik.lib_common_business.module.update.AppUpdateEntity;
import com.evrivik.lib_common_business.module.update.AppUpdateManager;
import com.evrivik.module_main.main.model.MainRepository;
import com.evrivik.module_main.main.model.RecordStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainViewModel extends EventBusBaseViewModel {

    private final String tag = MainViewModel.class.getSimpleName();
    private MainRepository repository;
    private MutableLiveData<AppUpdateEntity> updateLiveData;
    private MutableLiveData<Integer> signDaysLiveData;

    public MainViewModel(@NonNull Application application) {
        super(application);
        repository = new MainRepository(application);
        signDaysLiveData = new MutableLiveData<>();
        updateLiveData = new MutableLiveData<>();
    }

    /**
     * Besides detaching the owner from both LiveData fields, closes any sign dialogs the provider
     * is showing, so they go away together with the observers.
     */
    @Override
    public void removeObservers(@NonNull LifecycleOwner owner) {
        super.removeObservers(owner);

        ISignProvider signProvider = ConfigManager.getInstance().getSignProvider();
        if(signProvider != null) {
            signProvider.dismissSignDialogs();
        }

        if(signDaysLiveData != null) {
            signDaysLiveData.removeObservers(owner);
        }

        if(updateLiveData != null) {
            updateLiveData.removeObservers(owner);
        }
    }

    /**
     * Only starts the check; the outcome arrives through handleAppCheckUpdateEvent, matched by the
     * tag passed here.
     */
    public void checkAppUpdate() {
        AppUpdateManager.getInstance().checkUpdate(tag);
    }

    public void loadSignDays() {

        ISignProvider signProvider = ConfigManager.getInstance().getSignProvider();
        if(signProvider == null) {
            return;
        }

        int signDays = signProvider.getSignDays();
        // setValue must run on the main thread, so this method must be called from it.
        signDaysLiveData.setValue(signDays);
    }

    public MutableLiveData<AppUpdateEntity> getUpdateLiveData() {
        return updateLiveData;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the setValue call below
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAppCheckUpdateEvent(AppUpdateCache cache) {

        int eventType = cache.getWhat();
        String tag = cache.getTag();

        // The local tag shadows the field; events from update checks started under other tags are
        // ignored here.
        if(!this.tag.equals(tag)) {
            return;
        }

        // 4: the check has ended; the entity is null when it failed or brought none
        if(eventType == 4) {
            AppUpdateEntity entity = cache.getArg3();
            updateLiveData.setValue(entity);
        }
    }

    public MutableLiveData<Integer> getSignDaysLiveData() {
        return signDaysLiveData;
    }

    /**
     * Runs the entrance comparison on the shared RecordStore, which also saves the current version
     * code; its flags are valid only after this call.
     */
    public void checkEntranceRecord() {

        RecordStore.getInstance(getApplication()).checkEntrance();
    }

    public void checkShowContentRecord() {

        RecordStore.getInstance(getApplication()).checkShowContent();
    }

    public void showSignDialog(BaseActivity activity, int signDays) {

        ISignProvider signProvider = ConfigManager.getInstance().getSignProvider();
        if(signProvider == null) {
            return;
        }

        signProvider.showSignDialog(activity, signDays, false);
    }

    /**
     * Returns false when no sign provider is configured, the same as not having signed in.
     */
    public boolean isSignedInToday() {

        ISignProvider signProvider = ConfigManager.getInstance().getSignProvider();
        if (signProvider == null) {
            return false;
        }

        return signProvider.isSignedInToday();
    }
}
