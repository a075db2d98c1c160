/*
 * Operations the bound web view can call on its hosting screen: closing the activity, full screen,
 * JS action registration, pause/resume scripts and toolbar updates.
 */
package com.evrivik.module_h5;

import android.app.Activity;

import com.evrivik.module_h5.bean.H5RegisterData;
import com.tencent.smtt.sdk.WebView;

public interface BrowserHost {

    void finishActivity();

    void enterFullScreen();

    void exitFullScreen();

    void registerAction(H5RegisterData data);

    void unregisterAction(H5RegisterData data);

    void setResumeAction(String action);

    void setPauseAction(String action);

    Activity getActivity();

    WebView getWebView();

    void setToolbarScript(String script);

    void setToolbarTitle(String title);
}
