/*
 * Drives BrowserActivity and its BrowserFragment through the /h5/browser route, under
 * Robolectric's WebView shadow. The tests cover the page load with its title and Platform header,
 * going back through history, and handling of other URL schemes. They also cover listed CDN
 * scripts served from assets, caching of fetched resources, the delayed feed ad, recreation, and
 * leaving a full-screen video. The static helpers open the route as callers do and reach the
 * fragment and its WebView. setUp points the app at the test server before each test, and tearDown
 * resets it afterwards.
 */
package com.evrivik.module_h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.module.ads.datas.AppAdConfigContentEntity;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_ad.cache.AdConfigManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Page URL given to each browser opened by open; the load assertion expects it back unchanged.
     */
    static final String PAGE = "https://m.example/word?q=abandon";

    @Before
    public void setUp() {
        TestSupport.pointApp();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /** Opens the browser route as the callers do and builds the screen from the intent it started. */
    static BrowserActivity open(String ignoreSchemes) {
        // ignoreSchemes may be null and is passed on as it is. After the screen is built, the main
        // looper is idled so that work posted while the screen started has run before the caller
        // asserts.
        ARouter.getInstance().build("/h5/browser")
                .withString("title", "abandon")
                .withString("url", PAGE)
                .withString("ignoreSchemes", ignoreSchemes)
                .navigation();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        BrowserActivity activity = TestSupport.open(BrowserActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static BrowserFragment fragmentOf(BrowserActivity activity) {
        // The cast fails if the fragment found under R.id.y2 is not a BrowserFragment.
        return (BrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.y2);
    }

    static android.webkit.WebView pageView(BrowserActivity activity) {
        // getWebView does not return the platform WebView itself; its getView is cast to one so
        // the shadow calls can be made on it.
        return (android.webkit.WebView) fragmentOf(activity).getWebView().getView();
    }

    @Test
    public void browserLoadsThePageUnderItsTitleAndGoesBackThroughHistory() {
        BrowserActivity activity = open(null);
        ShadowWebView page = shadowOf(pageView(activity));

        assertEquals(PAGE, page.getLastLoadedUrl());
        // The load carries a Platform header set to ANDROID.
        assertEquals("ANDROID", page.getLastAdditionalHttpHeaders().get("Platform"));
        android.widget.TextView title = activity.findViewById(com.evrivik.lib_common_business.R.id.Eh);
        assertEquals("abandon", title.getText().toString());

        View back = activity.findViewById(com.evrivik.lib_common_business.R.id.D0);
        // The shadow's canGoBack decides the branch. True makes back step the page back once and
        // keep the screen; false finishes the activity.
        page.setCanGoBack(true);
        back.performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        page.setCanGoBack(false);
        back.performClick();
        assertTrue(activity.isFinishing());

        // The page alone is a route too, for screens that host it themselves.
        assertTrue(ARouter.getInstance().build("/h5/page").navigation() instanceof BrowserFragment);
    }

    @Test
    public void otherSchemesLeaveTheBrowserAndListedCdnScriptsComeFromAssets() throws IOException {
        // weixin is passed as an ignored scheme; below, the client claims it and starts nothing.
        BrowserActivity activity = open("weixin");
        android.webkit.WebView view = pageView(activity);
        WebViewClient client = shadowOf(view).getWebViewClient();
        Application app = RuntimeEnvironment.getApplication();

        // An https link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://m.example/next"));
        // tel: is handed to the dialer with ACTION_DIAL and the same URI.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:10086"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://dl/business"));
        // The ignored scheme still returns true, so the WebView does not load it, but no activity
        // is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // market: leaves the browser as an ACTION_VIEW intent marked BROWSABLE.
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=com.evrivik.cet4"));
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.hasCategory(Intent.CATEGORY_BROWSABLE));

        // A listed CDN script is answered from the app's assets with a JavaScript MIME type, and
        // the content check looks for the version banner. An unlisted URL returns null, which
        // leaves the fetch to the WebView.
        WebResourceResponse vue = client.shouldInterceptRequest(view, "https://cdn.bootcss.com/vue/2.5.16/vue.min.js");
        assertEquals("application/javascript", vue.getMimeType());
        assertTrue(read(vue.getData()).contains("Vue.js v2.5.16"));
        assertNull(client.shouldInterceptRequest(view, "https://m.example/app.js"));
    }

    @Test
    public void withTheCacheSwitchOnAResourceIsFetchedOnceAndThenAnsweredFromTheCache() throws IOException {
        // Counts requests reaching the local server; the test expects one across two intercepted
        // requests.
        AtomicInteger fetches = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/app.js", exchange -> {
            fetches.incrementAndGet();
            byte[] body = "var app = 1;".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/javascript; charset=utf-8");
            // max-age=600 makes the response cacheable for 600 seconds, so the second request can
            // be answered without reaching the server.
            exchange.getResponseHeaders().set("Cache-Control", "max-age=600");
            // The declared length equals the body bytes written next.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        try {
            // The switch is on by default, so the app's start has switched the interceptor on.
            android.webkit.WebView view = pageView(open(null));
            WebViewClient client = shadowOf(view).getWebViewClient();
            String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/app.js";
            // Both passes must return the same type and body; the fetch counter then shows that
            // the second one came from the cache.
            for (int i = 0; i < 2; i++) {
                WebResourceResponse script = client.shouldInterceptRequest(view, url);
                assertEquals("application/javascript", script.getMimeType());
                assertEquals("var app = 1;", read(script.getData()));
            }
            assertEquals(1, fetches.get());
        } finally {
            // stop(0) shuts the server down at once, and does so even when an assertion has
            // failed.
            site.stop(0);
        }
    }

    @Test
    public void feedAdIsShownBelowThePageOnceItsSwitchIsOn() {
        // What the app runs once consent is given (the ad SDK's init among it), then the splash's SDK start.
        ConfigManager.getInstance().getAppProvider().refresh();
        ConfigManager.getInstance().getAdProvider().initAds();
        // The browser feed ad switch is turned on in the stored config before the screen opens,
        // instead of being fetched from the server.
        AdConfigManager adConfig = new AdConfigManager(RuntimeEnvironment.getApplication());
        AppAdConfigContentEntity config = adConfig.getConfig();
        config.getEnableSwitch().setBrowserFeedAdEnable(true);
        adConfig.saveConfig(config);

        // showFeedAd 1 and showFeedAdTime 1000 ask for the ad in slot browser_site, and the test
        // expects it only after one second.
        ARouter.getInstance().build("/h5/browser")
                .withString("url", PAGE)
                .withInt("showFeedAd", 1)
                .withString("adSiteId", "browser_site")
                .withLong("showFeedAdTime", 1000L)
                .navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BrowserActivity activity = TestSupport.open(BrowserActivity.class, intent);
        View adContainer = activity.findViewById(R.id.ad_container);
        shadowOf(Looper.getMainLooper()).idle();
        // Right after start the container is still GONE, because the ad waits for its delay.
        assertEquals(View.GONE, adContainer.getVisibility());

        // Advancing one second of virtual time reaches the 1000 ms delay; the wait that follows
        // covers the asynchronous ad load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor(() -> adContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, adContainer.getVisibility());
        assertEquals(1, ((android.view.ViewGroup) adContainer).getChildCount());
    }

    @Test
    public void aRecreatedBrowserKeepsOnePage() {
        ARouter.getInstance().build("/h5/browser").withString("url", PAGE).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs the lifecycle up to resumed. recreate then destroys and rebuilds the
        // activity, as a configuration change does.
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        try {
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // A single fragment after recreation means the restored fragment was not joined by a
            // second, new one.
            assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void leavingAFullScreenVideoTwiceKeepsThePage() {
        BrowserActivity activity = open(null);
        WebChromeClient chrome = shadowOf(pageView(activity)).getWebChromeClient();
        // A plain view and an empty callback are enough to enter full screen. onHideCustomView is
        // then called twice, and the content layout must still be attached to the window
        // afterwards.
        chrome.onShowCustomView(new View(activity), () -> { });
        chrome.onHideCustomView();
        chrome.onHideCustomView();
        assertTrue(activity.findViewById(R.id.content_layout).isAttachedToWindow());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream; the loop stops on any count that is not
        // positive.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
