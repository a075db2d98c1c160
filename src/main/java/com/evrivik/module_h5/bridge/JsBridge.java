/*
 * Exposes methods that page JavaScript can call on a WebView, turning each call into an action on
 * the BrowserHost, a toast, a clipboard write, a route navigation or an EventBus message. Most
 * calls take a single String argument and return quietly when it is null, not a String, or when
 * the host is gone. UI work is wrapped in a Runnable and handed to TaskRunner.post, and each
 * Runnable checks the host again because detach can clear it before the task runs. onLogin,
 * onRegister, copyText, openRoute and postEvent instead act directly on the calling thread.
 */
package com.evrivik.module_h5.bridge;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.evrivik.lib_common_base.event.BaseEvent;
import com.evrivik.lib_common_base.utils.TaskRunner;
import com.evrivik.module_h5.BrowserHost;
import com.evrivik.module_h5.bean.H5RegisterData;
import com.evrivik.module_h5.event.H5MessageEvent;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JsBridge {
    private static final String TAG = JsBridge.class.getSimpleName();

    /**
     * The page's host; once detach sets it to null, every method that depends on the host returns
     * early.
     */
    private BrowserHost container;
    private Gson gson;

    public JsBridge(BrowserHost container) {
        this.container = container;
        this.gson = new Gson();
    }

    private Activity getActivity() {
        return container != null ? container.getActivity() : null;
    }

    private WebView getWebView() {
        return container != null ? container.getWebView() : null;
    }

    /**
     * Clearing the host makes pending Runnables and later script calls return early instead of
     * touching it.
     */
    public void detach() {
        container = null;
    }

    @JavascriptInterface
    public void ignore(Object params) {
    }

    @JavascriptInterface
    public void refreshPage(Object params) {
        if (null == params || !(params instanceof String)) {
            return;
        }
        final String script = (String) params;
        if (container == null) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    return;
                }
                container.setToolbarScript(script);
            }
        });
    }

    /**
     * The string is set as the toolbar title; no progress indicator is shown here.
     */
    @JavascriptInterface
    public void showProgress(Object params) {
        if (null == params | !(params instanceof String)) {
            return;
        }

        final String title = (String) params;

        if (container == null) {
            return;
        }

        execute(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    return;
                }
                container.setToolbarTitle(title);
            }
        });
    }

    /**
     * Takes no argument and makes the host leave full screen.
     */
    @JavascriptInterface
    public void hideProgress(Object params) {
        if (container == null) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    return;
                }
                container.exitFullScreen();
            }
        });
    }

    /**
     * Both checks read the activity through the host, so a detached host or a host without an
     * activity skips the toast.
     */
    @JavascriptInterface
    public void showToast(Object params) {
        if (null == params || !(params instanceof String)) {
            return;
        }
        final String notice = (String) params;
        if (getActivity() == null) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity().getApplicationContext(), notice, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts an empty task, so the only effect is a round trip through TaskRunner.
     */
    @JavascriptInterface
    public void doNothing(Object params) {
        execute(new Runnable() {
            @Override
            public void run() {
                // do nothing
            }
        });
    }

    /**
     * The success and error callbacks store their script on the host as the pause action and the
     * resume action respectively.
     */
    @JavascriptInterface
    public void callbackSuccess(Object params) {
        if (null == params || !(params instanceof String)) {
            return;
        }
        final String script = (String) params;
        if (container == null) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    return;
                }
                container.setPauseAction(script);
            }
        });
    }

    /**
     * Stores the script as the host's resume action, the counterpart of callbackSuccess.
     */
    @JavascriptInterface
    public void callbackError(Object params) {
        if (null == params || !(params instanceof String)) {
            return;
        }
        final String script = (String) params;
        if (container == null) {
            return;
        }
        execute(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    return;
                }
                container.setResumeAction(script);
            }
        });
    }

    @JavascriptInterface
    public String getToken(Object params) {
        // TODO: 返回token

        return null;
    }

    @JavascriptInterface
    public String getUserInfo(Object params) {
        // TODO: 返回用户信息

        return null;
    }

    @JavascriptInterface
    public String getAppInfo(Object params) {
        // TODO: 返回应用信息

        return null;
    }

    /**
     * Parses the JSON into H5RegisterData and passes it to unregisterAction, the opposite of
     * onRegister; a null parse result, which Gson returns for empty input, is ignored.
     */
    @JavascriptInterface
    public void onLogin(Object params) {
        if (params == null || !(params instanceof String)) {
            return;
        }
        String loginJson = (String) params;
        if (container == null) {
            return;
        }
        H5RegisterData register = gson.fromJson(loginJson, H5RegisterData.class);
        if (register == null) {
            return;
        }
        container.unregisterAction(register);
    }

    /**
     * Parses the same JSON shape as onLogin but registers the action on the host; unlike the UI
     * calls, it runs on the calling thread.
     */
    @JavascriptInterface
    public void onRegister(Object params) {
        if (params == null || !(params instanceof String)) {
            return;
        }
        String registerJson = (String) params;
        if (container == null) {
            return;
        }
        H5RegisterData register = gson.fromJson(registerJson, H5RegisterData.class);
        if (register == null) {
            return;
        }
        container.registerAction(register);
    }

    /**
     * Closes the host's activity through finishActivity from a posted task.
     */
    @JavascriptInterface
    public void closePage(Object params) {
        if (container == null) {
            return;
        }

        execute(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    return;
                }
                container.finishActivity();
            }
        });
    }

    /**
     * Makes the host enter full screen; the page itself is not reloaded here.
     */
    @JavascriptInterface
    public void reload(Object params) {
        if (container == null) {
            return;
        }

        execute(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    return;
                }
                container.enterFullScreen();
            }
        });
    }

    @JavascriptInterface
    public void copyText(Object params) {
        // 复制文本到剪切板
        if (params == null || !(params instanceof String)) {
            return;
        }
        String content = (String) params;
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Any failure getting or writing the clipboard is swallowed, so the page gets no signal
        // either way.
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(content);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Treats the string as a URI for ARouter navigation; it needs no host, and parse or navigation
     * exceptions are only printed.
     */
    @JavascriptInterface
    public void openRoute(Object params) {
        if (params == null || !(params instanceof String)) {
            return;
        }
        String targetRoute = (String) params;
        if (TextUtils.isEmpty(targetRoute)) {
            return;
        }
        try {
            Uri targetUri = Uri.parse(targetRoute);
            ARouter.getInstance().build(targetUri).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 传递消息
     *
     * @param params
     */
    @JavascriptInterface
    public void postEvent(Object params) {
        if (params == null
                || !(params instanceof String)) {
            return;
        }
        String eventJson = (String) params;
        try {
            JSONObject eventObj = new JSONObject(eventJson);
            // Example: {"what":"share","data":{"id":1}} gives arg3 "share" and arg4 {"id":1}. A
            // missing what becomes an empty string, a missing or non-object data becomes null, and
            // invalid JSON is caught below.
            String what = eventObj.optString("what", "");
            JSONObject data = eventObj.optJSONObject("data");

            BaseEvent<String, JSONObject> event = new H5MessageEvent();
            event.setArg3(what);
            event.setArg4(data);


            // 发布消息
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single place all UI actions go through, so changing how bridge tasks are scheduled only
     * touches TaskRunner.post here.
     */
    private void execute(Runnable task) {
        TaskRunner.post(task);
    }
}
