/*
 * Drives SplashActivity through the privacy consent flow, with consent cleared before each test.
 * Declining goes through a confirm dialog: its cancel returns to the privacy dialog, and its
 * confirm ends the splash without storing consent. Accepting is refused until another view in the
 * dialog has been clicked; after that, the splash ad runs and MainActivity opens. One test stores
 * consent up front to check that the splash ad's view is sized to its container.
 */
package com.evrivik.module_main.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.dialogs.CommonConfirmDialog;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_ad.cache.AdConfigManager;
import com.evrivik.module_main.R;
import com.evrivik.module_main.main.MainActivity;
import com.evrivik.module_main.privacy.PrivacyDialog;
import com.evrivik.module_main.privacy.PrivacyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void firstStart() {
        TestSupport.pointApp();
        // Cleared so that each test starts as a first launch and the privacy dialog shows.
        PrivacyManager.getInstance().setAccepted(false);
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void declinedConsentEndsTheStartAndStoresNothing() {
        SplashActivity splash = TestSupport.open(SplashActivity.class, null);
        PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        // This click replaces the privacy dialog with a confirm dialog: the privacy dialog is
        // hidden, not kept open beside it.
        privacy.findViewById(R.id.f1).performClick();
        CommonConfirmDialog confirm = (CommonConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertFalse(privacy.isShowing());

        // Its cancel goes back to the privacy dialog.
        confirm.getCancelButton().performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof PrivacyDialog && again.isShowing());

        again.findViewById(R.id.f1).performClick();
        ((CommonConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        assertTrue(splash.isFinishing());
        // Consent is still false after declining, so nothing was stored.
        assertFalse(PrivacyManager.getInstance().isAccepted());
    }

    @Test
    public void withConsentStoredTheSplashAdAsksForTheContainersSize() {
        PrivacyManager.getInstance().setAccepted(true);
        // What the app's start runs once consent is stored; the ad SDK is then initialised.
        ConfigManager.getInstance().getAppProvider().refresh();
        ConfigManager.getInstance().getAdProvider().initAds();

        SplashActivity splash = TestSupport.open(SplashActivity.class, null);
        // Idling runs layout and ad loading, after which the container has a measured width.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = splash.findViewById(R.id.ah);
        assertTrue(container.getWidth() > 0);
        // The ad view's layout width equals the container's width, meaning the ad was requested at
        // the container's size.
        assertEquals(container.getWidth(), container.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void consentIsRequiredThenTheSplashGoesOnToMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing cached yet: the ad config defaults drive the splash, and they ask for a splash ad.
        assertTrue(new AdConfigManager(app).getConfig().getEnableSwitch().shouldLoadSplashAd());

        SplashActivity splash = TestSupport.open(SplashActivity.class, null);
        PrivacyDialog privacy = (PrivacyDialog) ShadowDialog.getLatestDialog();

        // This first accept attempt comes before the view clicked further down; the toast, the
        // dialog still showing and the unset consent show that it was refused.
        privacy.findViewById(R.id.u1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.r1), TestSupport.latestToastText());
        assertTrue(privacy.isShowing());
        assertFalse(PrivacyManager.getInstance().isAccepted());

        privacy.findViewById(R.id.Tf).performClick();
        privacy.findViewById(R.id.u1).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(PrivacyManager.getInstance().isAccepted());

        // The stand-in's splash ad shows, counts down and closes; the splash then opens the main screen.
        assertTrue(splash.findViewById(R.id.ah) != null);
        // Five seconds of main-looper time covers the ad's countdown, after which the splash
        // starts MainActivity and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
