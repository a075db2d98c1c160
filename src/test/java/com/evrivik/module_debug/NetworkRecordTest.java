/*
 * Checks HTTP recording in a debug build. With BusinessConfig set to debug, calls made through
 * HttpClientFactory's client land in HttpRecordPool. The browser's network button lists those
 * records, and a row opens DebugNetworkRecordActivity, which shows the method, URL, code, headers
 * and body. A second test checks that a binary response is recorded by its size. Setup and
 * teardown both drop the cached client and retrofit and clear the pool, so the debug flag governs
 * the next client and records from one test do not reach another.
 */
package com.evrivik.module_debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.config.BusinessConfig;
import com.evrivik.lib_common_business.network.HttpClientFactory;
import com.evrivik.lib_common_business.network.records.HttpRecordEntity;
import com.evrivik.lib_common_business.network.records.HttpRecordPool;
import com.evrivik.module_ad.cache.AdConfigManager;
import com.evrivik.module_h5.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkRecordTest {
    /**
     * Base URL from pointApp; the config request is expected at this value followed by
     * app/configs/appad.
     */
    private String serverUrl;

    @Before
    public void debugBuild() throws ReflectiveOperationException {
        serverUrl = TestSupport.pointApp();
        // Debug is switched on before the cached client is dropped, so the client built next is
        // made while debug is set.
        BusinessConfig.getInstance().setDebug(true);
        dropHttpClient();
        HttpRecordPool.getInstance().clear();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        BusinessConfig.getInstance().setDebug(false);
        dropHttpClient();
        HttpRecordPool.getInstance().clear();
        TestSupport.reset();
    }

    /** The app builds its HTTP client once per process, as in the build type it starts with. */
    private static void dropHttpClient() throws ReflectiveOperationException {
        // Each named static field of HttpClientFactory is set to null through reflection. A
        // renamed field fails here with NoSuchFieldException.
        for (String name : new String[]{"okHttpClient", "retrofit"}) {
            Field field = HttpClientFactory.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void debugPanelListsTheRecordedCallsAndOpensOne() {
        Application app = RuntimeEnvironment.getApplication();
        // The ad config fetch serves only as a real request that passes through the recording
        // client.
        new AdConfigManager(app).fetchConfig();
        // The wait requires the first record to reach STATUS_FINISH, not merely to exist, because
        // the URL, code and body are checked afterwards.
        TestSupport.waitFor(() -> {
            List<HttpRecordEntity> records = HttpRecordPool.getInstance().getRecords();
            return !records.isEmpty() && records.get(0).getStatus() == HttpRecordEntity.STATUS_FINISH;
        });
        List<HttpRecordEntity> records = HttpRecordPool.getInstance().getRecords();
        assertEquals(serverUrl + "app/configs/appad", records.get(0).getUrl());

        ARouter.getInstance().build("/h5/browser").withString("url", "https://m.example/").navigation();
        Intent browser = shadowOf(app).getNextStartedActivity();
        BrowserActivity screen = TestSupport.open(BrowserActivity.class, browser);
        // The click shows a dialog listing the records. Its RecyclerView must be measured and laid
        // out before any row exists to click.
        screen.getWindow().getDecorView().findViewById(com.evrivik.lib_common_business.R.id.network).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView rows = list.findViewById(com.evrivik.lib_common_business.R.id.recycler_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Row 0 is expected to be the config call, as the URL assertion on the detail screen
        // shows.
        rows.getChildAt(0).performClick();

        Intent detail = shadowOf(app).getNextStartedActivity();
        DebugNetworkRecordActivity activity = TestSupport.open(DebugNetworkRecordActivity.class, detail);
        TextView method = activity.findViewById(R.id.method);
        TextView code = activity.findViewById(R.id.code_value);
        assertEquals("GET", method.getText().toString());
        // A GET method is shown in green.
        assertEquals(Color.GREEN, method.getCurrentTextColor());
        assertEquals(serverUrl + "app/configs/appad", ((TextView) activity.findViewById(R.id.url)).getText().toString());
        assertEquals("200", code.getText().toString());
        assertTrue(((LinearLayout) activity.findViewById(R.id.request_headers_container)).getChildCount() > 0);
        // The body check looks only for a code key, so it holds for any JSON reply from the server
        // that contains that field.
        assertTrue(((TextView) activity.findViewById(R.id.response_body)).getText().toString().contains("\"code\""));
    }

    @Test
    public void aBinaryResponseIsRecordedByItsSizeNotAsText() throws IOException {
        // The image comes from the test server's file path. Its bytes are read in full so the
        // recorded size can be compared with what actually arrived.
        String image = "http://127.0.0.1:" + TestSupport.server().getPort() + "/files/discovery-news.png";
        int size;
        // The pool is read right after the body, with no wait, so the test relies on the record
        // being complete once this synchronous call returns.
        try (Response response = HttpClientFactory.getOkHttpClient().newCall(new Request.Builder().url(image).build()).execute()) {
            size = response.body().bytes().length;
        }
        HttpRecordEntity record = HttpRecordPool.getInstance().getRecords().stream()
                .filter(r -> image.equals(r.getUrl())).findFirst().get();
        // For example, a 2048-byte image must be recorded as HTTP (binary 2048-byte body omitted),
        // and never as text.
        assertEquals("HTTP (binary " + size + "-byte body omitted)", record.getResponseBody());
    }
}
