/*
 * Starts the discovery list request and the feed ad request, and reports every outcome only by
 * posting events on the default EventBus, since both methods return nothing. loadMainList posts a
 * what=1 event at once, then what=2 with the list or what=3 with the error text when the Retrofit
 * call completes. loadFeedAd posts what=2 with the first ad, or what=3 when the ad switch is off,
 * when the SDK reports an error, or when no ad comes back. The context given to the ad SDK is the
 * one passed to BaseConfig in the constructor.
 */
package com.evrivik.module_discovery.main.loader;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.network.BaseObserver;
import com.evrivik.lib_common_business.network.HttpClientFactory;
import com.evrivik.module_discovery.main.api.DiscoveryMainApi;
import com.evrivik.module_discovery.main.datas.DiscoveryMainEntity;
import com.evrivik.module_discovery.main.event.DiscoveryFeedAdEvent;
import com.evrivik.module_discovery.main.event.DiscoveryMainListEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscoveryMainLoader extends BaseConfig {

    /**
     * Created once per loader from the shared Retrofit instance, and every loadMainList call
     * issues a fresh request through it.
     */
    private DiscoveryMainApi api = HttpClientFactory.getRetrofit().create(DiscoveryMainApi.class);

    public DiscoveryMainLoader(Context context) {
        super(context);
    }

    // Event states: 1 = loading started, 2 = success, 3 = failure
    public void loadMainList() {

        // Posted before the request is subscribed, so the start event is posted before any success
        // or failure event.
        BaseEvent<List<DiscoveryMainEntity>, String> startEvent = new DiscoveryMainListEvent();
        startEvent.setWhat(1);
        EventBus.getDefault().post(startEvent);
        // subscribeOn puts the request on the HTTP scheduler, and no observeOn is set here, so
        // subscribers declare ThreadMode.MAIN to touch UI state.
        api.fetchMainList()
                .subscribeOn(HttpClientFactory.getRxScheduler())
                .subscribe(new BaseObserver<List<DiscoveryMainEntity>>() {
                    @Override
                    public void onFailure(String error) {
                        BaseEvent<List<DiscoveryMainEntity>, String> event = new DiscoveryMainListEvent();
                        event.setWhat(3);
                        // A failure carries only the message in arg4 and leaves arg3 unset, so
                        // subscribers read no list on what=3.
                        event.setArg4(error);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onSuccess(List<DiscoveryMainEntity> data) {
                        BaseEvent<List<DiscoveryMainEntity>, String> event = new DiscoveryMainListEvent();
                        event.setWhat(2);
                        // The list is posted as BaseObserver delivers it, including when it is
                        // empty.
                        event.setArg3(data);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    public void loadFeedAd(int width, int height) {

        LogUtils.d("start loadFeedAd");
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        // When the config switch disables this ad, a what=3 event is posted at once and no SDK
        // request is made, so subscribers still get an outcome.
        if (!adProvider.getAdConfig().getEnableSwitch().shouldLoadDiscoveryFeedAd()) {
            BaseEvent<TTFeedAd, Object> event = new DiscoveryFeedAdEvent();
            event.setWhat(3);
            EventBus.getDefault().post(event);
            return;
        }
        String feedAdSite = adProvider.getAdConfig().getAdSiteConfig().getDiscoveryFeedAdSite();
        // setAdCount(1) asks for a single ad, which matches forwarding only list.get(0) below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(feedAdSite)
                .setImageAcceptedSize(width, height)
                .setAdCount(1)
                .build();

        // A new TTAdNative is created on each call, using the loader's context.
        TTAdNative adNative = adProvider.getAdManager().createAdNative(context);
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("feedAdLoadListener feed load fail, errCode: " + code + ", errMsg: " + message);
                BaseEvent<TTFeedAd, Object> event = new DiscoveryFeedAdEvent();
                event.setWhat(3);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null or empty list ends in what=3, the same event as an SDK error, so
                // subscribers need only handle two outcomes.
                if (list != null && !list.isEmpty()) {
                    LogUtils.d("feedAdLoadListener feed load success");
                    TTFeedAd feedAd = list.get(0);
                    BaseEvent<TTFeedAd, Object> event = new DiscoveryFeedAdEvent();
                    event.setWhat(2);
                    event.setArg3(feedAd);
                    EventBus.getDefault().post(event);
                    return;
                }
                LogUtils.d("feedAdLoadListener feed load success, but list is null");
                BaseEvent<TTFeedAd, Object> event = new DiscoveryFeedAdEvent();
                event.setWhat(3);
                EventBus.getDefault().post(event);
            }
        });
    }
}
