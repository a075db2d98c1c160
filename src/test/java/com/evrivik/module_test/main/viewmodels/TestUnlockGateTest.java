/*
 * Checks the rules TestMainViewModel applies to the test reward gate, using the live ad config's
 * enable switch as a mutable fixture. setUp waits for the server config itself and then creates
 * the ViewModel in a local store. Each test changes the switch and restores its values in a
 * finally block, so the changes do not carry into later checks.
 */
package com.evrivik.module_test.main.viewmodels;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.ads.datas.AppAdConfigContentEntity;
import com.evrivik.lib_common_business.router.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestUnlockGateTest {
    private final ViewModelStore store = new ViewModelStore();
    private AppAdConfigContentEntity.Switch enableSwitch;
    private TestMainViewModel tab;

    @Before
    public void fetchAdConfig() {
        TestSupport.pointApp();
        IAdProvider ads = ConfigManager.getInstance().getAdProvider();
        ads.preloadAds();
        // The switch is on by default too: wait for the server's config itself, which names its sites.
        TestSupport.waitFor(() -> "test-reward-001".equals(ads.getAdConfig().getAdSiteConfig().getTestRewardAdSite()));
        // Kept so the tests can change the unlock time and the reward switch on the same object
        // the ViewModel reads.
        enableSwitch = ads.getAdConfig().getEnableSwitch();
        tab = new ViewModelProvider(store,
                ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()))
                .get(TestMainViewModel.class);
    }

    @After
    public void tearDown() {
        store.clear();
        TestSupport.reset();
    }

    @Test
    public void theGateIsBackOnceTheUnlockWindowHasRunOut() {
        // Saves the configured window length so it can be restored after both steps.
        long unlockTime = enableSwitch.getTestUnlockTime();
        try {
            // A window of no length ends the moment it opens.
            enableSwitch.setTestUnlockTime(0);
            // unlockTest opens a window starting now. With a length of 0 it has already ended, so
            // the gate still shows.
            tab.unlockTest();
            assertTrue(tab.shouldShowTestRewardAd());

            enableSwitch.setTestUnlockTime(unlockTime);
            // With the saved length back in place, a new unlock turns the gate off.
            tab.unlockTest();
            assertFalse(tab.shouldShowTestRewardAd());
        } finally {
            enableSwitch.setTestUnlockTime(unlockTime);
        }
    }

    @Test
    public void withTheTestRewardSwitchOffTheTestsAreNeverGated() {
        try {
            // With the reward switch off, the gate stays off even though no unlock has been
            // granted.
            enableSwitch.setTestRewardAdEnable(false);
            assertFalse(tab.shouldShowTestRewardAd());
        } finally {
            enableSwitch.setTestRewardAdEnable(true);
        }
    }
}
