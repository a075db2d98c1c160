/*
 * Loads a single feed ad for a caller-chosen tag and reports the outcome only through EventBus,
 * never through a return value. loadFeedAd first checks the provider's enable switch. It then
 * builds a one-ad request and hands it to a native loader, created from the provider's ad manager
 * with the inherited context. Every exit path posts a FeedAdEvent carrying the tag: what 2 with
 * the ad on success, and what 3 when the switch is off, the SDK reports an error or the result is
 * empty.
 */
package com.evrivik.module_h5.ad;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.evrivik.lib_common_base.model.base.BaseConfig;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.module_h5.event.FeedAdEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedAdLoader extends BaseConfig {

    public FeedAdLoader(Context context) {
        super(context);
    }

    /**
     * The tag is copied into every result event so subscribers can match a result to this request;
     * width and height become the accepted image size, and adSiteId the ad slot code.
     */
    public void loadFeedAd(final String tag, String adSiteId, int width, int height) {
        LogUtils.d("start loadFeedAd");

        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();

        // When feed ads are switched off, a failure event is posted at once and no SDK call is
        // made.
        if (!adProvider.getAdConfig().getEnableSwitch().shouldLoadBrowserFeedAd()) {
            FeedAdEvent event = new FeedAdEvent();
            // 3: 加载失败
            event.setWhat(3);
            event.setTag(tag);
            EventBus.getDefault().post(event);
            return;
        }

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSiteId)
                .setImageAcceptedSize(width, height)
                .setAdCount(1)
                .build();

        TTAdManager adManager = adProvider.getAdManager();

        TTAdNative adNative = adManager.createAdNative(context);

        // Results arrive later through this listener as EventBus posts, so a subscriber must
        // already be registered to receive them.
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("feedAdLoadListener feed load fail, errCode: " + code + ", errMsg: " + message);
                FeedAdEvent event = new FeedAdEvent();
                event.setWhat(3);
                event.setTag(tag);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list != null && list.size() > 0) {
                    LogUtils.d("feedAdLoadListener feed load success");

                    // Only the first ad is used; the request asks for one, so any extra entries
                    // are ignored.
                    TTFeedAd ttFeedAd = list.get(0);

                    FeedAdEvent event = new FeedAdEvent();
                    // 2: 加载成功
                    event.setWhat(2);
                    event.setTag(tag);
                    event.setArg3(ttFeedAd);
                    EventBus.getDefault().post(event);
                } else {
                    LogUtils.d("feedAdLoadListener feed load success, but list is null");
                    FeedAdEvent event = new FeedAdEvent();
                    event.setWhat(3);
                    event.setTag(tag);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
