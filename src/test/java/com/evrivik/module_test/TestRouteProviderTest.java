/*
 * Checks that the test provider's openTest, reached through ConfigManager, opens the same unlock
 * window that TestMainViewModel reads. Before each test the app is pointed and the ad config is
 * preloaded until the test-reward switch is on, because the gate depends on that switch. The
 * ViewModel lives in a local ViewModelStore, which tearDown clears before resetting TestSupport.
 */
package com.evrivik.module_test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_test.main.viewmodels.TestMainViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestRouteProviderTest {
    /**
     * Owns the ViewModel outside any activity. Clearing it in tearDown ends the ViewModel.
     */
    private final ViewModelStore store = new ViewModelStore();

    @Before
    public void fetchAdConfig() {
        TestSupport.pointApp();
        IAdProvider ads = ConfigManager.getInstance().getAdProvider();
        ads.preloadAds();
        TestSupport.waitFor(() -> ads.getAdConfig().getEnableSwitch().shouldLoadTestRewardAd());
    }

    @After
    public void tearDown() {
        store.clear();
        TestSupport.reset();
    }

    @Test
    public void openTestOpensTheUnlockWindowSoTheTestTabStartsWithoutAnAd() {
        TestMainViewModel tab = new ViewModelProvider(store,
                ViewModelProvider.AndroidViewModelFactory.getInstance(RuntimeEnvironment.getApplication()))
                .get(TestMainViewModel.class);
        // With no unlock granted yet, the tab still gates the test behind a reward ad.
        assertTrue(tab.shouldShowTestRewardAd());

        // As the sign-in does once its reward is granted.
        ConfigManager.getInstance().getTestProvider().openTest();

        assertFalse(tab.shouldShowTestRewardAd());
    }
}
