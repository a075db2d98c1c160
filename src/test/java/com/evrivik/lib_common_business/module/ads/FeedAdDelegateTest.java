/*
 * Checks that FeedAdDelegate, given a self-rendered feed ad site, reports exactly one failed load
 * and clears its loading flag. The host is a SplashActivity held at the consent dialog. The config
 * refresh and ad init are run by hand first, as the app does after consent.
 */
package com.evrivik.lib_common_business.module.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
public class FeedAdDelegateTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void aSelfRenderedFeedAdEndsTheLoadAsAFailure() {
        TestSupport.pointApp();
        PrivacyManager.getInstance().setAccepted(false);
        SplashActivity host = TestSupport.open(SplashActivity.class, null);
        ConfigManager.getInstance().getAppProvider().refresh();
        ConfigManager.getInstance().getAdProvider().initAds();

        List<Boolean> results = new ArrayList<>();
        FeedAdDelegate delegate = new FeedAdDelegate(host);
        delegate.setLoadListener((success, adView) -> results.add(success));
        delegate.loadAd(300, 200, "native-feed");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(false), results);
        // loading must be false once the failed result has been delivered.
        assertEquals(false, delegate.loading);
    }
}
