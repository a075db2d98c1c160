/*
 * Drives the debug screen end to end. The screen is opened through its router path, then each
 * control is used in turn, and the test checks what the control stores in DebugSettings, the
 * intent it starts, the toast it shows or what it puts on the clipboard. tearDown puts env back to
 * 0, web view cache on and web view debug off, so the next test starts from the values this one
 * asserts at first.
 */
package com.evrivik.module_debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.dialogs.CommonListDialog;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_debug.config.DebugSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DebugMainActivityTest {
    /**
     * Base address returned by TestSupport.pointApp; the address field must show exactly this when
     * the screen opens.
     */
    private String apiAddress;

    @Before
    public void setUp() {
        apiAddress = TestSupport.pointApp();
    }

    @After
    public void tearDown() {
        DebugSettings settings = DebugSettings.getInstance();
        settings.setEnv(0);
        settings.setWebViewCacheOpen(true);
        settings.setWebViewDebugOpen(false);
        // pointApp runs again after the settings are reset, because the test stored its own API
        // address into DebugSettings.
        TestSupport.pointApp();
        TestSupport.reset();
    }

    @Test
    public void debugScreenStoresTheSettingsForTheNextStart() {
        // The app provider's refresh runs before the screen opens. The push id checked at the end
        // must already be non-empty by the time the screen shows it.
        ConfigManager.getInstance().getAppProvider().refresh();
        ARouter.getInstance().build("/debug/main").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DebugMainActivity activity = TestSupport.open(DebugMainActivity.class, intent);
        DebugSettings settings = DebugSettings.getInstance();

        EditText address = activity.findViewById(R.id.api_address);
        assertEquals(apiAddress, address.getText().toString());
        // The spaces on both sides check that the button trims the text before storing it.
        address.setText("  http://127.0.0.1:8080/main-service/ ");
        activity.findViewById(R.id.change_api_address_button).performClick();
        assertEquals("http://127.0.0.1:8080/main-service/", settings.getApiAddress());
        assertEquals("地址修改成功，请重新启动应用", TestSupport.latestToastText());

        activity.findViewById(R.id.change_env).performClick();
        CommonListDialog<?> envs = (CommonListDialog<?>) ShadowDialog.getLatestDialog();
        RecyclerView list = envs.findViewById(com.evrivik.lib_common_business.R.id.recycler_view);
        // The dialog's RecyclerView has no rows until it is measured and laid out; without this
        // step getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Row 1 is the second environment; clicking it is expected to store env 1 and close the
        // dialog.
        list.getChildAt(1).performClick();
        // Runs pending main-looper work so that the stored env and the closed dialog can be seen
        // by the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, settings.getEnv());
        assertFalse(envs.isShowing());

        Switch cache = activity.findViewById(R.id.open_web_view_cache);
        Switch webDebug = activity.findViewById(R.id.open_web_view_debug);
        // The switches start from the values tearDown restores, cache on and debug off, so one
        // click on each flips both settings.
        assertTrue(cache.isChecked());
        assertFalse(webDebug.isChecked());
        cache.performClick();
        webDebug.performClick();
        assertFalse(settings.isWebViewCacheOpen());
        assertTrue(settings.isWebViewDebugOpen());

        EditText h5 = activity.findViewById(R.id.h5_address);
        // As with the API address, the url extra handed to BrowserActivity must be the trimmed
        // text.
        h5.setText(" https://example.com/page ");
        activity.findViewById(R.id.open_h5_button).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evrivik.module_h5.BrowserActivity", page.getComponent().getClassName());
        assertEquals("https://example.com/page", page.getStringExtra("url"));

        // Only the toast is checked for the machine code; the clipboard content itself is checked
        // for the push id below.
        activity.findViewById(R.id.machine_code).performClick();
        assertEquals("机器码已复制到粘贴板", TestSupport.latestToastText());

        // The push SDK's init (run once consent is given) gives the install its id, which the screen shows and copies.
        TextView pushId = activity.findViewById(R.id.jpush_code);
        assertFalse(pushId.getText().toString().isEmpty());
        pushId.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(pushId.getText().toString(), clipboard.getText().toString());
    }
}
