package com.evrivik.module_h5.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.evrivik.module_h5.BrowserHost;
import com.evrivik.module_h5.bridge.JsBridge;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;

/**
 * The browser's X5 WebView: the page reaches its host through the JsBridge object, and the host
 * calls the page's JS functions.
 */
public class BridgeWebView extends WebView {
    public static final String BRIDGE_NAME = "JsBridge";

    private JsBridge jsBridge;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindHost(BrowserHost host) {
        getSettings().setJavaScriptEnabled(true);
        if (jsBridge != null) {
            jsBridge.detach();
        }
        jsBridge = new JsBridge(host);
        addJavascriptInterface(jsBridge, BRIDGE_NAME);
    }

    /**
     * Calls the page's function with the arguments as JS values, e.g. onBack("a", 1).
     */
    public void callJs(String function, Object[] args, ValueCallback<String> handler) {
        String argList = "";
        if (args != null && args.length > 0) {
            JSONArray values = new JSONArray();
            for (Object arg : args) {
                values.put(arg);
            }
            String array = values.toString();
            argList = array.substring(1, array.length() - 1);
        }
        evaluateJavascript(function + "(" + argList + ")", handler);
    }

    @Override
    public void destroy() {
        if (jsBridge != null) {
            jsBridge.detach();
            removeJavascriptInterface(BRIDGE_NAME);
        }
        super.destroy();
    }
}
