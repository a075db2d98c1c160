/*
 * Holds the personal center state in three LiveData values and turns EventBus results into them.
 * Exam time comes from the repository cache first and then from the network. Update checks go
 * through AppUpdateManager, tagged with this class name, and sign-in work goes to whatever
 * ISignProvider ConfigManager supplies. The @Subscribe handlers use ThreadMode.MAIN, which lets
 * them call setValue, since LiveData allows that call only on the main thread.
 */
package com.evrivik.module_mine.main.viewmodels;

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
import com.evrivik.module_mine.main.datas.ExamTimeEntity;
import com.evrivik.module_mine.main.event.ExamTimeEvent;
import com.evrivik.module_mine.main.repository.ExamTimeRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineMainViewModel extends EventBusBaseViewModel {
    /**
     * Tags the update checks started here; handleAppCheckUpdateEvent ignores events with any other
     * tag, so checks started elsewhere never open this page's dialog.
     */
    private final String tag = MineMainViewModel.class.getSimpleName();
    private MutableLiveData<AppUpdateEntity> appUpdateLiveData = new MutableLiveData<>();
    private MutableLiveData<ExamTimeEntity> examTimeLiveData = new MutableLiveData<>();

    public MutableLiveData<ExamTimeEntity> getExamTimeLiveData() {
        return examTimeLiveData;
    }

    private ExamTimeRepository examTimeRepository;
    private MutableLiveData<Integer> signDaysLiveData = new MutableLiveData<>();

    public MineMainViewModel(@NonNull Application application) {
        super(application);
        examTimeRepository = new ExamTimeRepository(application);
    }

    /**
     * Extends the base cleanup to all three LiveData fields for the given owner.
     */
    @Override
    public void removeObservers(LifecycleOwner owner) {
        super.removeObservers(owner);
        if (appUpdateLiveData != null) {
            appUpdateLiveData.removeObservers(owner);
        }
        if (examTimeLiveData != null) {
            examTimeLiveData.removeObservers(owner);
        }

        if (signDaysLiveData != null) {
            signDaysLiveData.removeObservers(owner);
        }
    }

    public void checkAppUpdate() {
        AppUpdateManager.getInstance().checkUpdate(tag);
    }

    public MutableLiveData<AppUpdateEntity> getAppUpdateLiveData() {
        return appUpdateLiveData;
    }

    /**
     * Without a provider nothing is posted, so the fragment's observer never fires and the sign
     * tap has no effect. setValue needs the main thread, which the click handler provides.
     */
    public void loadSignDays() {
        ISignProvider signProvider = ConfigManager.getInstance().getSignProvider();
        if (signProvider == null) {
            return;
        }
        int signDays = signProvider.getSignDays();
        signDaysLiveData.setValue(signDays);
    }

    /**
     * Status 1 turns the inherited loading flag on; status 4 publishes the entity, which may be
     * null, and turns loading off. Other statuses are ignored, so loading resets only when a
     * status 4 event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAppCheckUpdateEvent(AppUpdateCache cache) {
        int status = cache.getWhat();
        String eventTag = cache.getTag();
        if (!tag.equals(eventTag)) {
            return;
        }

        // status 1: check started, status 4: check finished
        if (status == 1) {
            loading.setValue(true);
        } else if (status == 4) {
            AppUpdateEntity entity = cache.getArg3();
            appUpdateLiveData.setValue(entity);
            loading.setValue(false);
        }
    }


    /**
     * Only status 2 changes state: the entity is cached and then published, so the next
     * loadExamTime starts from it. Statuses 1 and 3 are ignored, which leaves the cached value on
     * screen after a failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetExamTimeEvent(ExamTimeEvent event) {
        int status = event.getWhat();
        // status 2: request succeeded
        if (status == 2) {
            ExamTimeEntity entity = event.getArg3();
            examTimeRepository.cacheExamTime(entity);
            examTimeLiveData.setValue(entity);
        }
    }

    /**
     * Observers may see two values: the cached entity right away, then the fresh one when the
     * request succeeds. With no cache, the first value comes only from the network.
     */
    public void loadExamTime() {
        ExamTimeEntity cached = examTimeRepository.loadCachedExamTime();
        if (cached != null) {
            examTimeLiveData.setValue(cached);
        }
        examTimeRepository.fetchExamTime();
    }


    public MutableLiveData<Integer> getSignDaysLiveData() {
        return signDaysLiveData;
    }

    /**
     * Passes the day count and the loading choice to the provider; with no provider it does
     * nothing.
     */
    public void showSignDialog(BaseActivity activity, int signDays, boolean showLoading) {

        ISignProvider signProvider = ConfigManager.getInstance().getSignProvider();
        if (signProvider == null) {
            return;
        }
        signProvider.startSign(activity, signDays, showLoading);
    }

}
