/*
 * Robolectric tests that open BrowserActivity through BrowserTest, take the JsBridge that the
 * page's WebView registered under BridgeWebView.BRIDGE_NAME, and call its methods the way page
 * script would. Most bridge calls are followed by idle(), because their effect is checked only
 * after the work they queue on the main looper has run. The first test walks through titles,
 * toasts, the clipboard, registered callbacks, the back override, fullscreen, routing and closing.
 * The second test checks that a posted event evaluates no script after onLogin is sent for the
 * same message name.
 */
package com.evrivik.module_h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrivik.cet4.TestSupport;
import com.evrivik.module_debug.DebugMainActivity;
import com.evrivik.module_h5.bridge.JsBridge;
import com.evrivik.module_h5.webview.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Before
    public void setUp() {
        TestSupport.pointApp();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Runs every task queued on the main looper, so effects that the bridge posts there are
     * visible to the assertions that follow.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageCallsReachTheBrowserThatHostsIt() {
        BrowserActivity activity = BrowserTest.open(null);
        ShadowWebView page = shadowOf(BrowserTest.pageView(activity));
        // The interface object is looked up by its registered name, so the test calls the same
        // object that page script reaches.
        JsBridge bridge = (JsBridge) page.getJavascriptInterface(BridgeWebView.BRIDGE_NAME);

        bridge.showProgress("Page title");
        idle();
        TextView title = activity.findViewById(com.evrivik.lib_common_business.R.id.Eh);
        assertEquals("Page title", title.getText().toString());

        bridge.showToast("saved");
        idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        bridge.copyText("abandon");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abandon", clipboard.getText().toString());

        // A registered page function is called with the data of a message of its name.
        bridge.onRegister("{\"what\":\"wordChanged\",\"action\":\"onWordChanged\"}");
        bridge.postEvent("{\"what\":\"wordChanged\",\"data\":{\"word\":\"abandon\"}}");
        idle();
        // The data object {"word":"abandon"} is serialised to JSON and passed as one escaped
        // string literal, so the expected call is onWordChanged("{\"word\":\"abandon\"}").
        assertEquals("onWordChanged(\"{\\\"word\\\":\\\"abandon\\\"}\")", page.getLastEvaluatedJavascript());

        // The toolbar back button runs the page's script instead of leaving.
        bridge.refreshPage("onBack");
        idle();
        activity.findViewById(com.evrivik.lib_common_business.R.id.D0).performClick();
        assertEquals("onBack()", page.getLastEvaluatedJavascript());
        // The activity must still be alive, which shows that the click ran the script instead of
        // finishing the screen.
        assertTrue(!activity.isFinishing());

        bridge.reload(null);
        idle();
        // The mask keeps only the fullscreen bit: reload(null) is expected to set it, and
        // hideProgress(null) to clear it, whatever other window flags are set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        bridge.hideProgress(null);
        idle();
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        bridge.openRoute("/debug/main");
        assertEquals(DebugMainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        bridge.closePage(null);
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnregisteredMessageCallsNothing() {
        BrowserActivity activity = BrowserTest.open(null);
        ShadowWebView page = shadowOf(BrowserTest.pageView(activity));
        JsBridge bridge = (JsBridge) page.getJavascriptInterface(BridgeWebView.BRIDGE_NAME);
        // Read before any bridge call, so the final equality proves that no new script was
        // evaluated afterwards.
        String before = page.getLastEvaluatedJavascript();

        bridge.onRegister("{\"what\":\"wordChanged\",\"action\":\"onWordChanged\"}");
        // The test expects that, after this onLogin with the same what, the posted event no longer
        // evaluates onWordChanged.
        bridge.onLogin("{\"what\":\"wordChanged\"}");
        bridge.postEvent("{\"what\":\"wordChanged\",\"data\":{}}");
        idle();
        assertEquals(before, page.getLastEvaluatedJavascript());
    }
}
