/*
 * Checks the sign-in flow. The first test repeats the app's startup steps and waits for the server
 * ad config. It then shows the sign dialog and clicks its action, expecting a success dialog, a
 * day count of 1 and an unlocked high-frequency window in ReciteRepository. The second test uses
 * SignInManager directly to show that repeated sign-ins on one calendar day count once, and that
 * moving the last sign-in time back a day lets the count grow. setUp points the app before each
 * test and tearDown resets TestSupport state.
 */
package com.evrivik.module_sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_business.dialogs.CommonInfoDialog;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.sign.ISignProvider;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_recite.main.repository.ReciteRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignProviderTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.pointApp();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void aWatchedVideoSignsInTodayAndUnlocksHighFrequency() {
        // What the app runs once consent is given, then the ad config from the server (sign reward
        // on, shown from the sign dialog).
        ConfigManager.getInstance().getAppProvider().refresh();
        IAdProvider ads = ConfigManager.getInstance().getAdProvider();
        ads.initAds();
        ads.preloadAds();
        // preloadAds completes asynchronously, and the sign reward only applies once this switch
        // is on, so the test waits instead of asserting right away.
        TestSupport.waitFor(() -> ads.getAdConfig().getEnableSwitch().shouldLoadSignRewardAd());
        BaseActivity host = TestSupport.open(BaseActivity.class, null);

        ISignProvider sign = ConfigManager.getInstance().getSignProvider();
        assertEquals(0, sign.getSignDays());
        assertFalse(sign.isSigned());
        assertTrue(new ReciteRepository(app).isHighFrequencyUnlockExpired());

        // Starts signing from day 0, the current count. The main looper is idled next so the
        // posted dialog is showing before it is read.
        sign.startSign(host, sign.getSignDays(), true);
        shadowOf(Looper.getMainLooper()).idle();
        CommonInfoDialog signDialog = (CommonInfoDialog) ShadowDialog.getLatestDialog();
        assertTrue(signDialog.isShowing());
        // The content is the q1 string formatted with the day count 0.
        assertEquals(app.getString(R.string.q1, 0), signDialog.getContentView().getText().toString());
        assertEquals(View.VISIBLE, signDialog.getActionView().getVisibility());
        // Showing the sign dialog also records that it was shown today.
        assertTrue(sign.isSignDialogShownToday());

        // The action click runs the reward flow, which finishes asynchronously. The test therefore
        // waits until a different dialog becomes the latest one, rather than checking at once.
        signDialog.getActionView().performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != signDialog);

        assertFalse(signDialog.isShowing());
        CommonInfoDialog success = (CommonInfoDialog) ShadowDialog.getLatestDialog();
        assertNotSame(signDialog, success);
        assertTrue(success.isShowing());
        assertEquals(app.getString(R.string.v1), success.getContentView().getText().toString());
        assertEquals(1, sign.getSignDays());
        assertTrue(sign.isSigned());
        assertTrue(sign.isSignedInToday());
        // A fresh ReciteRepository sees the unlock, so the state is stored rather than held in one
        // instance.
        assertFalse(new ReciteRepository(app).isHighFrequencyUnlockExpired());

        success.getActionView().performClick();
        assertFalse(success.isShowing());
    }

    @Test
    public void theDayCountGrowsOncePerCalendarDay() {
        SignInManager manager = new SignInManager(app);
        assertEquals(1, manager.recordSignin());
        // A second sign-in on the same day returns the same count of 1.
        assertEquals(1, manager.recordSignin());

        // Moving the last sign-in time back 24 hours puts it on an earlier calendar day, so the
        // next sign-in adds a day: 1 becomes 2.
        manager.setLastSigninTime(System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        assertFalse(manager.isSignedInToday());
        assertEquals(2, manager.recordSignin());
        assertTrue(manager.isSignedInToday());
    }
}
