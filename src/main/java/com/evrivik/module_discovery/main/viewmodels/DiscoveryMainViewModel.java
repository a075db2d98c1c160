/*
 * Turns the loader's EventBus events into LiveData for the discovery screen. loadMainList and
 * loadFeedAd only forward to DiscoveryMainLoader, and the two @Subscribe handlers run on the main
 * thread and map what codes onto mainListData, feedAdData and the inherited loading and message
 * fields. The ad held in feedAdData is destroyed by releaseFeedAd, which removeObservers also
 * calls.
 */
package com.evrivik.module_discovery.main.viewmodels;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;
import com.evrivik.module_discovery.main.datas.DiscoveryMainEntity;
import com.evrivik.module_discovery.main.event.DiscoveryFeedAdEvent;
import com.evrivik.module_discovery.main.event.DiscoveryMainListEvent;
import com.evrivik.module_discovery.main.loader.DiscoveryMainLoader;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoveryMainViewModel extends EventBusBaseViewModel {

    private DiscoveryMainLoader loader;
    private MutableLiveData<List<DiscoveryMainEntity>> mainListData;
    private MutableLiveData<TTFeedAd> feedAdData;

    public DiscoveryMainViewModel(Application application) {
        super(application);

        loader = new DiscoveryMainLoader(application);
        mainListData = new MutableLiveData<>();
        feedAdData = new MutableLiveData<>();
    }

    /**
     * Detaching an owner also destroys the current ad, so a screen that stops observing leaves no
     * live TTFeedAd in feedAdData.
     */
    @Override
    public void removeObservers(LifecycleOwner owner) {
        super.removeObservers(owner);
        if (mainListData != null) {
            mainListData.removeObservers(owner);
        }
        if (feedAdData != null) {
            feedAdData.removeObservers(owner);
        }
        releaseFeedAd();
    }

    public void releaseFeedAd() {
        if (feedAdData != null) {
            // The SDK ad is destroyed before the value is cleared. setValue must run on the main
            // thread, as LiveData requires.
            TTFeedAd feedAd = feedAdData.getValue();
            if (feedAd != null) {
                feedAd.destroy();
            }
            feedAdData.setValue(null);
        }
    }

    public MutableLiveData<TTFeedAd> getFeedAdData() {
        return feedAdData;
    }

    public MutableLiveData<List<DiscoveryMainEntity>> getMainListData() {
        return mainListData;
    }

    // Event states: 1 = loading started, 2 = success, 3 = failure
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetMainListDataEvent(DiscoveryMainListEvent event) {
        // what=1 turns loading on, while 2 and 3 both turn it off, so the indicator stops on
        // either outcome. Other codes are ignored.
        switch (event.getWhat()) {
            case 1:
                loading.setValue(true);
                break;
            case 3:
                // The message is stored before loading is cleared, so an observer reacting to
                // loading=false can already read the error.
                message.setValue(event.getArg4());
                loading.setValue(false);
                break;
            case 2:
                mainListData.setValue(event.getArg3());
                loading.setValue(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadFeedAdEvent(DiscoveryFeedAdEvent event) {
        // The loader posts only 2 and 3 for ads. A disabled or failed load stores null, so
        // observers see no ad.
        switch (event.getWhat()) {
            case 2:
                feedAdData.setValue(event.getArg3());
                break;
            case 3:
                feedAdData.setValue(null);
                break;
        }
    }

    public void loadMainList() {
        loader.loadMainList();
    }

    public void loadFeedAd(int width, int height) {
        loader.loadFeedAd(width, height);
    }
}
