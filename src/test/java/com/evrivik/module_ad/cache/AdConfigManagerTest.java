/*
 * Checks the ad config path from two sides. AdConfigManager returns defaults before any fetch.
 * fetchConfig stores what the test server sends, so a second manager reads the stored copy. The ad
 * provider's preloadAds reaches the same config, and initAds alone starts the ad SDK. setUp points
 * the app at the test server before each test, and tearDown resets it afterwards.
 */
package com.evrivik.module_ad.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.ads.datas.AppAdConfigContentEntity;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_ad.provider.AdSdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    @Before
    public void setUp() {
        TestSupport.pointApp();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void fetchedConfigIsCachedAndReadBack() {
        Application app = RuntimeEnvironment.getApplication();
        final AdConfigManager manager = new AdConfigManager(app);
        // These defaults are the baseline: the wait below ends only once getConfig returns an
        // object other than this one.
        AppAdConfigContentEntity defaults = manager.getConfig();
        assertEquals("YOUR_RECITE_FEED_AD_SLOT_ID", defaults.getAdSiteConfig().getReciteFeedAdSite());
        assertFalse(defaults.getEnableSwitch().shouldShowDiscoveryTab());

        manager.fetchConfig();
        // fetchConfig completes in the background, and the comparison is by reference. A new
        // object from getConfig is taken as the sign that the fetched config has been applied.
        TestSupport.waitFor(() -> manager.getConfig() != defaults);

        // A new manager has nothing in memory: it reads what the fetch stored.
        AppAdConfigContentEntity cached = new AdConfigManager(app).getConfig();
        assertEquals("recite-feed-001", cached.getAdSiteConfig().getReciteFeedAdSite());
        assertEquals("word-detail-feed-002", cached.getAdSiteConfig().getWordDetailFeedAdSiteV2());
        assertTrue(cached.getEnableSwitch().shouldShowDiscoveryTab());
        assertTrue(cached.getEnableSwitch().shouldLoadDialogAd());
        assertEquals(1, cached.getEnableSwitch().getSignRewardMode());

        // The screens read it through the ad provider, which fetches at the splash.
        final IAdProvider provider = ConfigManager.getInstance().getAdProvider();
        provider.preloadAds();
        // preloadAds also fetches asynchronously, so the wait polls until the splash slot sent by
        // the server appears in the provider's config.
        TestSupport.waitFor(() -> "splash-001".equals(provider.getAdConfig().getAdSiteConfig().getSplashAdSite()));
        assertEquals("splash-001", provider.getAdConfig().getAdSiteConfig().getSplashAdSite());
    }

    /**
     * Writes a private static field by reflection. The null receiver passed to set works only
     * because the field is static; a wrong name throws NoSuchFieldException.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void initAdsAloneStartsTheAdSdk() throws ReflectiveOperationException {
        // As in a new process: no ad manager yet, and the SDK neither initialised nor started.
        setStatic(AdSdkManager.class, "instance", null);
        setStatic(TTAdSdk.class, "initialized", false);
        setStatic(TTAdSdk.class, "initSuccess", false);

        // Nothing else has been prepared, so a passing assertion means initAds by itself brought
        // the SDK to a successful init.
        ConfigManager.getInstance().getAdProvider().initAds();
        assertTrue(TTAdSdk.isInitSuccess());
    }
}
