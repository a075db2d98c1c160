/*
 * Checks RewardVideoAdDelegate end to end on a SplashActivity held at consent, after the config
 * refresh and ad init are run by hand. requestShow must report a show and then a rewarded close,
 * and a second request must do the same again. The listener appends to events, so the exact order
 * of callbacks is compared.
 */
package com.evrivik.lib_common_business.module.ads;

import static org.junit.Assert.assertEquals;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_main.privacy.PrivacyManager;
import com.evrivik.module_main.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdDelegateTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void aWatchedRewardVideoReportsTheReward() {
        TestSupport.pointApp();
        PrivacyManager.getInstance().setAccepted(false);
        SplashActivity host = TestSupport.open(SplashActivity.class, null);
        // What the app runs once consent is given (the ad SDK's init among it), then the splash's SDK start.
        ConfigManager.getInstance().getAppProvider().refresh();
        ConfigManager.getInstance().getAdProvider().initAds();

        List<String> events = new ArrayList<>();
        RewardVideoAdDelegate delegate = new RewardVideoAdDelegate(host);
        delegate.setInteractionListener(new RewardVideoAdDelegate.RewardInteractionAdapter() {
            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onClose(boolean success) {
                events.add("close rewarded=" + success);
            }
        });
        delegate.requestShow("reward-site");
        // waitFor runs the main looper for about 5 s at most while the load and playback complete.
        // The assert after it fails if the two events never arrived.
        TestSupport.waitFor(() -> events.size() == 2);

        assertEquals(List.of("show", "close rewarded=true"), events);

        // The shown video is used up: a second request loads and plays a new one.
        delegate.requestShow("reward-site");
        TestSupport.waitFor(() -> events.size() == 4);
        assertEquals(List.of("show", "close rewarded=true", "show", "close rewarded=true"), events);
    }
}
