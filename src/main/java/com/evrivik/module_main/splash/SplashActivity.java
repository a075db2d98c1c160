/*
 * Runs the splash screen: onCreate inflates the layout and checks privacy acceptance, showing a
 * privacy dialog, with a confirm-to-exit dialog on decline, until the user accepts. Acceptance,
 * now or earlier, starts the ad flow: EventBus registration, either an ad SDK start or a direct
 * splash load, and ad preloading. A splash ad is requested into splashAdContainer after layout,
 * and its close callback leaves the screen. A disabled switch, a load or render failure, or a
 * failed SDK start instead arm a 2-second timeout that leaves the same way. onDestroy undoes the
 * registration, dialogs, pending timeout and the ad's mediation manager.
 */
package com.evrivik.module_main.splash;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.utils.TaskRunner;
import com.evrivik.lib_common_base.utils.ViewUtils;
import com.evrivik.lib_common_base.utils.ActivityStack;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.lib_common_business.arouter.ArouterNavigator;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.lib_common_business.dialogs.CommonConfirmDialog;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.ads.switches.AdSwitchStore;
import com.evrivik.lib_common_business.module.app.IAppProvider;
import com.evrivik.module_main.R;
import com.evrivik.module_main.databinding.MainSplashActivityBinding;
import com.evrivik.module_main.privacy.PrivacyDialog;
import com.evrivik.module_main.privacy.PrivacyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/splash")
public class SplashActivity extends AppBaseActivity {

    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Filled from the "launchFromReshow" intent extra by the Autowired injector. When true and
     * ActivityStack.findActivityOtherThan returns non-null, closing only finishes without navigating.
     */
    @Autowired
    public boolean launchFromReshow;

    /**
     * Delay before timeoutRunnable leaves the screen; it is used only when no splash ad will show,
     * for example when the switch is off or loading fails.
     */
    private final long splashTimeoutMillis = 2000;

    /**
     * Set in onCreate before any ad step runs; loadSplashIfEnabled, loadSplashAd and the render
     * callback all reach splashAdContainer through it.
     */
    private MainSplashActivityBinding binding;
    /**
     * Assigned only when a splash renders; onDestroy uses it to destroy the ad's mediation
     * manager, so it stays null when no ad was shown.
     */
    private CSJSplashAd splashAd;

    private CommonConfirmDialog confirmDialog;
    private PrivacyDialog privacyDialog;

    private TTAdNative.CSJSplashAdListener adLoadListener;
    private CSJSplashAd.SplashAdListener splashAdListener;
    /**
     * One runnable is reused across scheduleJumpTimeout calls so removeCallbacks can find the
     * pending post; cancelJumpTimeout clears it.
     */
    private Runnable timeoutRunnable;

    /**
     * Not accepted shows the privacy dialog and defers everything else to its confirm button;
     * accepted starts the ad flow at once.
     */
    private void checkPrivacyAndProceed() {
        if (!PrivacyManager.getInstance().isAccepted()) {
            showPrivacyDialog();
        } else {
            startAppFlow();
        }
    }

    /**
     * Registration comes before initAdSdk, so the AdSwitchStore event that
     * handleAdSdkStartFinishEvent waits for cannot arrive before the subscription exists.
     */
    private void startAppFlow() {
        registerEventBus();
        initAdSdk();
        prepareAdProvider();
    }

    /**
     * Preloading is skipped when no provider is configured.
     */
    private void prepareAdProvider() {
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        if (adProvider != null) {
            adProvider.preloadAds();
        }
    }

    /**
     * When the SDK is already initialized the splash is loaded directly; otherwise initAds is
     * called and the next step waits for handleAdSdkStartFinishEvent.
     */
    private void initAdSdk() {
        LogUtils.d("SplashActivity - initAdSdk");
        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        if (TTAdSdk.isInitSuccess()){
            LogUtils.d("SplashActivity - TTAdSdk.isInitSuccess()");
            loadSplashIfEnabled();
        }else {
            LogUtils.d("SplashActivity - startAdSdk");
            adProvider.initAds();
        }
    }

    private void loadSplashIfEnabled() {
        // When the switch says no, no request is made and the 2-second timeout is the only way off
        // this screen.
        boolean shouldLoadSplashAd = ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().shouldLoadSplashAd();
        if (shouldLoadSplashAd){
            // Posted to the container, so the request runs after its first layout and gets its
            // measured size.
            binding.splashAdContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (isPageDestroyed()) return;
                    loadSplashAd();
                }
            });
        }else {
            scheduleJumpTimeout();
        }
    }

    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        int width = binding.splashAdContainer.getWidth();
        int height = binding.splashAdContainer.getHeight();

        //mediation adn id
        final String adNetworkPlatformId = "pangle";
        //adn adslot id
        final String adNetworkSlotId = "YOUR_PANGLE_SLOT_ID";
        //adn appId
        final String adNetworkAppId = "YOUR_PANGLE_APP_ID";


        MediationSplashRequestInfo requestInfo = buildMediationSplashRequestInfo(adNetworkPlatformId, adNetworkSlotId, adNetworkAppId);

        IAdProvider adProvider = ConfigManager.getInstance().getAdProvider();
        String splashCodeId = adProvider.getAdConfig().getAdSiteConfig().getSplashAdSite();


        // Image size comes from the container's measured width and height, read after layout
        // thanks to the post in loadSplashIfEnabled; the code id comes from the provider's ad site
        // config.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashCodeId)
                .setImageAcceptedSize(width, height)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(requestInfo)
                        .build())
                .build();
        //加载开屏广告
        TTAdNative adNative = adProvider.getAdManager().createAdNative(this);

        createAdLoadListener();
        // The third argument is the load timeout in milliseconds; a fresh listener is built just
        // before each request and kept in adLoadListener.
        adNative.loadSplashAd(adSlot, adLoadListener, 3500);
    }

    private MediationSplashRequestInfo buildMediationSplashRequestInfo(String adNetworkPlatformId, String adNetworkSlotId, String adNetworkAppId) {
        return new MediationSplashRequestInfo(adNetworkPlatformId,
                adNetworkSlotId, adNetworkAppId, null) {
        };
    }

    private void createAdLoadListener() {
        // Load success does nothing, since the ad is shown only from onSplashRenderSuccess. Either
        // failure callback falls back to the timeout, because no other exit is armed on this path.
        adLoadListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                LogUtils.d("onSplashLoadFail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                scheduleJumpTimeout();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                LogUtils.d("onSplashRenderSuccess");
                // Kept so onDestroy can destroy its mediation manager.
                SplashActivity.this.splashAd = splashAd;
                createSplashAdListener();
                splashAd.setSplashAdListener(splashAdListener);
                View adView = splashAd.getSplashView();
                // A view that has a parent cannot be added to another, so it is detached first and
                // the container emptied, leaving the ad as its only child.
                ViewUtils.removeFromParent(adView);
                binding.splashAdContainer.removeAllViews();
                binding.splashAdContainer.addView(adView);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                LogUtils.d("onSplashRenderFail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                scheduleJumpTimeout();
            }
        };
    }

    private void createSplashAdListener() {
        // No timeout is pending once an ad renders, so onSplashAdClose is the only exit on that
        // path.
        splashAdListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                LogUtils.d("onSplashAdShow");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                LogUtils.d("onSplashAdClick");
                AnalyticsTracker.trackClick("splash_ad");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                // closeType: 1 点击跳过，2 倒计时结束，3 点击跳转
                switch (closeType) {
                    case 1:
                        LogUtils.d("\u5f00\u5c4f\u5e7f\u544a\u70b9\u51fb\u8df3\u8fc7");
                        break;
                    case 2:
                        LogUtils.d("\u5f00\u5c4f\u5e7f\u544a\u70b9\u51fb\u5012\u8ba1\u65f6\u7ed3\u675f");
                        break;
                    case 3:
                        LogUtils.d("\u70b9\u51fb\u8df3\u8f6c");
                        break;
                    // Every branch only logs; any close type, listed or not, reaches the same exit
                    // below.
                    default:
                        break;
                }

                // Same exit rule as the timeout runnable; keep the two in step. Navigation is
                // skipped only when launchFromReshow is true and activityBelow is found, while finish()
                // always runs.
                BaseActivity activityBelow = ActivityStack.findActivityOtherThan(SplashActivity.class);
                LogUtils.d("launchFromReshow :" + launchFromReshow + ", baseActivity :" + (activityBelow == null ? "null" : activityBelow.getClass()));
                if (!launchFromReshow || activityBelow == null) {
                    ArouterNavigator.navigateToPath("/main/main");
                }
                finish();
            }
        };
    }


    /**
     * A dialog already showing is kept rather than stacked; dismissPrivacyDialog nulls the field,
     * so the next call builds a new one.
     */
    private void showPrivacyDialog() {
        if (privacyDialog != null && privacyDialog.isShowing()) {
            return;
        }

        privacyDialog = new PrivacyDialog(this);

        privacyDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPrivacyDialog();
                showConfirmDialog();
            }
        });

        privacyDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the checkbox ticked the dialog stays open with a toast and a shake.
                // isChecked must be read before dismissPrivacyDialog, which sets privacyDialog to
                // null.
                if (!privacyDialog.isChecked()) {
                    ToastUtils.showLong(R.string.r1);
                    privacyDialog.playShakeAnimation();
                    return;
                }
                dismissPrivacyDialog();
                // Acceptance is stored before startAppFlow, so later isAccepted checks, such as
                // the one in onResume, see true.
                PrivacyManager.getInstance().setAccepted(true);

                IAppProvider appProvider = ConfigManager.getInstance().getAppProvider();

                if (appProvider != null){
                    appProvider.refresh();
                }

                startAppFlow();
            }
        });
        privacyDialog.show();
    }


    /**
     * Shown after the privacy dialog is declined: cancel returns to the privacy dialog, and
     * confirm closes this activity without accepting, so no ad flow starts.
     */
    private void showConfirmDialog() {

        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }

        confirmDialog = new CommonConfirmDialog(this);
        confirmDialog.setTitleText(getString(R.string.A1));
        confirmDialog.setMessageText(getString(R.string.x1));
        confirmDialog.setConfirmText(getString(R.string.y1));
        confirmDialog.setCancelText(getString(R.string.z1));

        confirmDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialog();
                showPrivacyDialog();
            }
        });

        confirmDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialog();
                finish();
            }
        });
        confirmDialog.show();
    }


    /**
     * Nulling the field lets the next show build a new dialog and makes repeat calls, such as from
     * onDestroy, do nothing.
     */
    private void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    private void dismissPrivacyDialog() {
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
    }

    /**
     * Any pending post is removed before reposting, so repeated calls restart the wait instead of
     * queuing two runs: calls at 0 ms and 1500 ms give a single run at 3500 ms.
     */
    private void scheduleJumpTimeout() {
        if (timeoutRunnable != null) {
            TaskRunner.removeCallbacks(timeoutRunnable);
        }
        if (timeoutRunnable == null){
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    // The delayed run can fire after the activity is destroyed; it then does
                    // nothing.
                    if (isPageDestroyed()) return;
                    BaseActivity activityBelow = ActivityStack.findActivityOtherThan(SplashActivity.class);
                    LogUtils.d("launchFromReshow :" + launchFromReshow + ", baseActivity :" + (activityBelow == null ? "null" : activityBelow.getClass()));
                    if (!launchFromReshow || activityBelow == null) {
                        ArouterNavigator.navigateToPath("/main/main");
                    }
                    finish();
                }
            };
        }
        TaskRunner.postDelayed(timeoutRunnable, splashTimeoutMillis);
    }

    /**
     * Nulling after removal makes a later scheduleJumpTimeout build a new runnable.
     */
    private void cancelJumpTimeout() {
        if (timeoutRunnable != null) {
            TaskRunner.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
    }


    /**
     * The isRegistered check avoids EventBus's error on a second register; any exception is only
     * printed, so startup goes on.
     */
    private void registerEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterEventBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so it can touch views. getArg3() true loads the splash if the
     * switch allows it, and false arms the timeout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAdSdkStartFinishEvent(AdSwitchStore event){
        if (isPageDestroyed()) return;
        if (event.getArg3()) {
            LogUtils.d("SplashActivity - startAdSdk - success()");
            loadSplashIfEnabled();
        }else {
            LogUtils.d("SplashActivity - startAdSdk - fail()");
            scheduleJumpTimeout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG + " - onCreate");
        // Binding must be set before checkPrivacyAndProceed, because the ad flow it may start
        // reads splashAdContainer.
        binding = DataBindingUtil.setContentView(this, R.layout.r3);
        checkPrivacyAndProceed();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed so their windows do not leak, the pending timeout is removed, and
        // a rendered ad's mediation manager is destroyed.
        super.onDestroy();
        unregisterEventBus();
        dismissPrivacyDialog();
        dismissConfirmDialog();
        cancelJumpTimeout();
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashAd.getMediationManager().destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts are logged only after acceptance, so on a first launch the resume that follows
        // onCreate, before the user accepts, is not logged.
        if (PrivacyManager.getInstance().isAccepted()) {
            AnalyticsTracker.logAppStart();
        }
    }
}
