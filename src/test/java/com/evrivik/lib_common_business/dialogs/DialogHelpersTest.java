/*
 * Exercises the shared dialogs on a SplashActivity held before consent. The confirm and info
 * helpers must show their texts and route each button to its own listener, and the ad-backed info
 * dialog must report reward and feed results through its listeners. Every test records callbacks
 * as strings in clicks and compares the whole list, so both order and count are checked. The ad
 * tests run startAds first.
 */
package com.evrivik.lib_common_business.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_main.privacy.PrivacyManager;
import com.evrivik.module_main.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogHelpersTest {
    private SplashActivity host;
    /**
     * A fresh list for each test, since JUnit builds a new instance for each test method.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void startHost() {
        TestSupport.pointApp();
        // Before consent the splash waits on its privacy dialog: a quiet host for other dialogs.
        PrivacyManager.getInstance().setAccepted(false);
        host = TestSupport.open(SplashActivity.class, null);
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void confirmDialogShowsItsTextsAndCallsTheRightListener() {
        ConfirmDialogHelper helper = new ConfirmDialogHelper(host);
        helper.showConfirm("Reset records", "All recite records go.", v -> clicks.add("positive"), v -> clicks.add("other"));
        // Draining the main looper lets the dialog's show complete before ShadowDialog is asked
        // for it.
        shadowOf(Looper.getMainLooper()).idle();

        CommonConfirmDialog dialog = (CommonConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Reset records", dialog.getTitleView().getText().toString());
        assertEquals("All recite records go.", dialog.getContentView().getText().toString());

        dialog.getConfirmButton().performClick();
        assertEquals(List.of("positive"), clicks);
        dialog.getCancelButton().performClick();
        assertEquals(List.of("positive", "other"), clicks);

        // hideDialog must dismiss the dialog this helper showed.
        helper.hideDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void infoDialogShowsItsTextsAndCallsTheActionListener() {
        InfoDialogHelper helper = new InfoDialogHelper(host);
        CommonInfoDialog dialog = helper.showInfo(new ColorDrawable(0xFF2196F3), "Signed in for 3 days", "Watch", v -> clicks.add("action"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertEquals("Signed in for 3 days", dialog.getContentView().getText().toString());
        assertEquals("Watch", dialog.getActionView().getText().toString());
        dialog.getActionView().performClick();
        assertEquals(List.of("action"), clicks);
    }

    /** What the app runs once consent is given (the ad SDK's init), then the splash's SDK start. */
    private static void startAds() {
        ConfigManager.getInstance().getAppProvider().refresh();
        ConfigManager.getInstance().getAdProvider().initAds();
    }

    private CommonInfoDialog rewardDialog() {
        CommonInfoDialog dialog = new CommonInfoDialog(host);
        dialog.setRewardInteractionListener(new BaseCommonAdDialog.AdInteractionAdapter() {
            @Override
            public void onAdShow() {
                clicks.add("video");
            }

            @Override
            public void onClose(boolean reward) {
                clicks.add("reward=" + reward);
            }
        });
        return dialog;
    }

    @Test
    public void aRewardTapWhoseLoadEndsAfterTheDialogIsReleasedPlaysNothing() {
        startAds();
        CommonInfoDialog dialog = rewardDialog();
        dialog.showRewardAd("reward-site");
        // release comes before the looper runs, so the load ends only after release. Neither
        // onAdShow nor onClose may fire then, which leaves clicks empty.
        dialog.release();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), clicks);
    }

    @Test
    public void aSecondRewardTapPlaysANewVideo() {
        startAds();
        CommonInfoDialog dialog = rewardDialog();
        dialog.showRewardAd("reward-site");
        // waitFor polls for about 5 s (200 rounds of 25 ms) while running the looper, until both
        // show and close have arrived.
        TestSupport.waitFor(() -> clicks.size() == 2);
        // The second request on the same dialog must bring a new show and close, giving four
        // entries in total.
        dialog.showRewardAd("reward-site");
        TestSupport.waitFor(() -> clicks.size() == 4);
        assertEquals(List.of("video", "reward=true", "video", "reward=true"), clicks);
    }

    @Test
    public void aSelfRenderedFeedAdEndsTheDialogsLoadAsNotLoaded() {
        startAds();
        // The server's ad config, fetched at the splash, switches dialog ads on.
        ConfigManager.getInstance().getAdProvider().preloadAds();
        // Waits until the fetched config reports dialog ads on, so the result below comes from the
        // feed ad load itself.
        TestSupport.waitFor(() -> ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().shouldLoadDialogAd());
        CommonInfoDialog dialog = new CommonInfoDialog(host);
        dialog.setFeedLoadListener(new BaseCommonAdDialog.AdLoadAdapter() {
            @Override
            public void onResult(boolean loaded) {
                clicks.add("loaded=" + loaded);
            }
        });
        dialog.loadFeedAd("native-feed");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded=false"), clicks);
    }
}
