/*
 * Hosts a Tencent X5 web view that loads a URL from the fragment arguments and can show a feed ad
 * below it that reloads on a timer. onCreateView reads the arguments, sets up the web view clients
 * and loads the page, then schedules the first ad load. Ad results arrive as FeedAdEvent posts
 * filtered by this instance's uuid, and each handled result schedules the next load. The page
 * calls back through the BrowserHost methods to register JS actions that H5MessageEvent posts
 * trigger, and to set scripts run on pause, resume and toolbar back clicks. File picks started by
 * the page return through onActivityResult.
 */
package com.evrivik.module_h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.evrivik.lib_common_base.fragment.EventBusBaseFragment;
import com.evrivik.lib_common_base.utils.TaskRunner;
import com.evrivik.lib_common_base.utils.ViewUtils;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.lib_common_business.network.CommonHeaders;
import com.evrivik.module_h5.ad.FeedAdLoader;
import com.evrivik.module_h5.bean.H5RegisterData;
import com.evrivik.module_h5.databinding.H5BrowserFragmentBinding;
import com.evrivik.module_h5.event.FeedAdEvent;
import com.evrivik.module_h5.event.H5MessageEvent;
import com.evrivik.module_h5.resource.LocalWebResourceLoader;
import com.evrivik.module_h5.webcompat.WebResourceRequestAdapter;
import com.evrivik.module_h5.webcompat.WebResourceResponseAdapter;
import com.evrivik.module_h5.webview.WebViewCleaner;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * Registered with ARouter under /h5/page, so other modules can obtain the fragment by this path.
 */
@Route(path = "/h5/page")
public class BrowserFragment extends EventBusBaseFragment implements BrowserHost {

    /**
     * Argument keys shared by newInstance and readArguments. EXTRA_SHOW_FEED_AD holds an int, and
     * only the value 1 turns the ad on.
     */
    public static final String EXTRA_URL = "BUNDLE_EXTRA_URL";
    public static final String EXTRA_IGNORE_SCHEMES = "BUNDLE_EXTRA_IGNORESCHEMES";
    public static final String EXTRA_SHOW_FEED_AD = "BUNDLE_EXTRA_SHOW_FEED_AD";
    public static final String EXTRA_ADSITE_ID = "BUNDLE_EXTRA_ADSITE_ID";
    public static final String EXTRA_SHOW_FEED_AD_TIME = "BUNDLE_EXTRA_SHOW_FEED_AD_TIME";
    public static final String EXTRA_REFRESH_FEED_AD_TIME = "BUNDLE_EXTRA_REFRESH_FEED_AD_TIME";
    private static final String TAG = BrowserFragment.class.getSimpleName();
    /**
     * Pending callbacks from the page's file chooser. deliverFileResult answers at most one of
     * them and then clears both.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Request code matched in onActivityResult, so results from other activities started by this
     * fragment are ignored.
     */
    private int fileChooserRequestCode = 1;
    private String url;
    private String adSiteId;
    /**
     * Milliseconds before the first ad load; 0 when the argument is absent.
     */
    private long showFeedAdDelay;
    /**
     * Milliseconds between ad loads; 300000 (5 * 60 * 1000) when the argument is absent.
     */
    private long refreshFeedAdInterval;
    private boolean showFeedAd;
    private String ignoreSchemes;
    private H5BrowserFragmentBinding binding;
    /**
     * Set by onReceivedError and cleared by onPageStarted. It is read when progress reaches 100 to
     * choose between the error page and the web view.
     */
    private boolean loadFailed;
    /**
     * Each entry binds an event name (getWhat) to a JS action. registerAction keeps at most one
     * entry per name.
     */
    private ArrayList<H5RegisterData> registrations = new ArrayList<>();
    private String pauseAction;
    private String resumeAction;
    private ToolBarContainer toolBarContainer;
    private FeedAdLoader feedAdLoader;
    /**
     * The ad currently in adContainer. It is destroyed and replaced only once a newer ad has
     * rendered.
     */
    private TTFeedAd feedAd;
    /**
     * CSS inserted as an inline style element after every finished page; it hides elements with
     * class openapp-dialog.
     */
    private String hideOpenAppCss = ".openapp-dialog { display: none; }";
    private String injectStyleScript = "var style = document.createElement('style'); style.innerHTML = '" + hideOpenAppCss + "'; document.head.appendChild(style);";
    /**
     * The timestamp is fixed when the field is initialised. The stylesheet address therefore
     * differs between fragment instances but stays the same for every page within one instance.
     */
    private String injectCssUrl = "https://static.example/css/inject.css?t=" + System.currentTimeMillis();
    private String injectCssScript = "var link = document.createElement('link'); link.rel = 'stylesheet'; link.href = '" + injectCssUrl + "'; document.head.appendChild(link);";
    /**
     * Random id set in onCreateView and passed to each ad request. FeedAdEvent posts carrying any
     * other tag belong to another fragment and are ignored.
     */
    private String uuid;
    /**
     * The pending delayed ad load, if any. It is kept so it can be removed before rescheduling and
     * on destroy.
     */
    private Runnable refreshTask;

    private void launchFileChooser(String acceptType) {
        String finalType = TextUtils.isEmpty(acceptType) ? "image/*" : acceptType;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(finalType);
        startActivityForResult(intent, fileChooserRequestCode);
    }

    /**
     * Removes the load posted by scheduleFeedAdRefresh, so at most one is ever queued.
     */
    private void cancelFeedAdRefresh() {
        if (null != refreshTask) {
            TaskRunner.removeCallbacks(refreshTask);
            refreshTask = null;
        }
    }

    /**
     * Returns null once the fragment is detached, so each caller checks before use.
     */
    private Context getAppContext() {
        Activity activity = getActivity();
        return activity != null ? activity.getApplicationContext() : null;
    }

    /**
     * Supplies shouldOverrideUrlLoading's answer: false lets the web view load the URL, and true
     * means it was handled here. Any URL starting with http stays in the web view and tel: opens
     * the dialer. Every other scheme is either swallowed or handed to an external app.
     */
    private boolean handleExternalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            // 继续在WebView中显示
            return false;
        } else if (url.startsWith("tel:")) {  // 处理电话URL
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
            return true;
        } else {
            if (!TextUtils.isEmpty(ignoreSchemes)) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if (ignoreSchemes.indexOf(scheme) >= 0) {
                    // 忽略该Scheme
                    return true;
                }
            }
            // If no app can open the URL, the exception is only logged. The URL still counts as
            // handled, so the web view does not try to load it.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    private void hideErrorView() {
        if (null != binding.errorPage) {
            binding.errorPage.setVisibility(View.GONE);
        }
    }

    private void hideWebView() {
        if (null != binding.webView) {
            binding.webView.setVisibility(View.GONE);
        }
    }

    public ToolBarContainer getToolBarContainer() {
        return toolBarContainer;
    }

    /**
     * @Description:
     * 解析可能存在的Fragment参数
     */
    private void readArguments() {
        // Without arguments, every field keeps its default and url stays null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            url = bundle.getString(EXTRA_URL, null);
            ignoreSchemes = bundle.getString(EXTRA_IGNORE_SCHEMES, null);
            showFeedAd = bundle.getInt(EXTRA_SHOW_FEED_AD, 0) == 1;
            adSiteId = bundle.getString(EXTRA_ADSITE_ID, null);
            showFeedAdDelay = bundle.getLong(EXTRA_SHOW_FEED_AD_TIME, 0L);
            refreshFeedAdInterval = bundle.getLong(EXTRA_REFRESH_FEED_AD_TIME, 5 * 60 * 1000);
        }
    }

    /**
     * Lets the owner spend a back press on page history. false means the web view had no earlier
     * page to return to.
     */
    public boolean goBackInWebView() {
        if (null != binding.webView && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * @Description:
     * 初始化WebView属性
     */
    private void setupWebView() {
        // X5 reports progress from 0 to 100, so the bar's maximum matches the values passed to
        // onProgressChanged.
        binding.progressBar.setMax(100);
        binding.progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(),
                R.drawable.h5_progress_drawable));
        // Registers this fragment as the web view's BrowserHost before the first page is loaded.
        binding.webView.bindHost(this);

        binding.webView.setWebViewClient(new WebViewClient() {

            // 在页面加载结束时
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both scripts run after every finished page, because the URL is not checked.
                binding.webView.evaluateJavascript(injectStyleScript, null);
                binding.webView.evaluateJavascript(injectCssScript, null);
            }

            // 在网页加载开始时被调用
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the flag so an error on an earlier page does not hide this one.
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Switches to the error page at once. onProgressChanged makes the same choice
                // again at 100 using this flag.
                loadFailed = true;
                hideWebView();
                showErrorView();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Context context = getAppContext();
                if (context != null) {
                    WebResourceResponse localResp = LocalWebResourceLoader.loadLocal(context, view, url);
                    if (localResp != null) {
                        return localResp;
                    }
                }
                android.webkit.WebResourceResponse cached = WebViewCacheInterceptorInst.getInstance()
                        .interceptRequest(url);
                return WebResourceResponseAdapter.wrap(cached);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any exception from handleExternalUrl, such as getActivity() returning null on a
                // detached fragment, falls back to letting the web view load the URL.
                try {
                    return handleExternalUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                // A local resource for the request's URL is served first. Otherwise the request is
                // adapted for the cache interceptor, and its Android response is wrapped back into
                // the X5 type.
                Context context = getAppContext();
                if (context != null) {
                    WebResourceResponse localResp = LocalWebResourceLoader.loadLocal(context, view,
                            request.getUrl().toString());
                    if (localResp != null) {
                        return localResp;
                    }
                }
                android.webkit.WebResourceResponse cached = WebViewCacheInterceptorInst.getInstance()
                        .interceptRequest(WebResourceRequestAdapter.wrap(request));
                return WebResourceResponseAdapter.wrap(cached);
            }

        });


        binding.webView.setWebChromeClient(new WebChromeClient() {
            // State for the full-screen swap: the view the page asked to show, the normal content
            // it displaced, and the callback to notify on hide.
            View customView;
            View contentView;
            IX5WebChromeClient.CustomViewCallback customViewCallback;


            @Override
            public void onHideCustomView() {

                // The page's callback is told first, then the layout is restored.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                if (customView != null) {
                    // Puts the saved content layout back into the same parent the custom view
                    // occupied.
                    ViewGroup parent = (ViewGroup) customView.getParent();
                    parent.removeView(customView);
                    parent.addView(contentView);
                    customView = null;
                }
                if (videoCallback != null) {
                    videoCallback.onVideoHidden();
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(null, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            //监听页面加载过程
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    // At 100 the bar hides and loadFailed picks the view to show. For example, a
                    // page whose onReceivedError fired keeps the error page even though loading
                    // completed.
                    if (newProgress >= 100) {
                        binding.progressBar.setVisibility(View.GONE);
                        if (loadFailed) {
                            hideWebView();
                            showErrorView();
                        } else {
                            showWebView();
                            hideErrorView();
                        }
                    } else {
                        // Below 100 the bar shows the value and is made visible again if an
                        // earlier page had hidden it.
                        binding.progressBar.setProgress(newProgress);
                        if (!binding.progressBar.isShown()) {
                            binding.progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Takes the whole content_layout out of its parent and puts the page's custom view
                // in its place. content_layout is kept in contentView so onHideCustomView can
                // restore it.
                FrameLayout normalView = getView().findViewById(R.id.content_layout);
                ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                viewGroup.removeView(normalView);
                viewGroup.addView(view);
                customView = view;
                contentView = normalView;
                this.customViewCallback = customViewCallback;
                if (videoCallback != null) {
                    videoCallback.onVideoShown();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is stored for deliverFileResult. Returning true tells the web view
                // the chooser is handled and the callback will be answered.
                uploadMessageArray = filePathCallback;
                String acceptType = null;
                if (fileChooserParams != null) {
                    String[] accepts = fileChooserParams.getAcceptTypes();
                    if (accepts != null && accepts.length > 0) {
                        acceptType = accepts[0];
                    }
                }
                launchFileChooser(acceptType);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType,
                                        String captureType) {
                // Older single-Uri chooser path; its result goes through the same onActivityResult
                // flow.
                uploadMessage = uploadFile;
                launchFileChooser(acceptType);
            }
        });

        Context context = getContext().getApplicationContext();
        // The common headers go only with this first request; later navigations don't get them
        // from this call.
        binding.webView.loadUrl(url, CommonHeaders.getCommonHeaders(getAppContext()));
        // Also passes the URL and the web view's user agent to the cache interceptor that
        // shouldInterceptRequest consults.
        WebViewCacheInterceptorInst.getInstance().loadUrl(url, binding.webView.getSettings().getUserAgentString());
        // Creates the X5 cookie sync manager on the application context and syncs once after the
        // load starts.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();
    }

    public void setToolBarContainer(ToolBarContainer toolBarContainer) {
        this.toolBarContainer = toolBarContainer;
    }

    /**
     * Optional listener, told when the page enters or leaves a full-screen custom view.
     */
    private VideoCallback videoCallback;

    public interface VideoCallback {
        void onVideoShown();

        void onVideoHidden();
    }

    public void setVideoCallback(VideoCallback videoCallBack) {
        videoCallback = videoCallBack;
    }

    /**
     * Renders an ad delivered by the loader. Only express ads that have a mediation manager go on
     * to render. The ad already on screen stays until the new one renders.
     */
    private void showFeedAd(final TTFeedAd feedAdData) {
        if (null == feedAdData) {
            return;
        }
        if (isPageDestroyed()) {
            return;
        }
        final MediationNativeManager mediationManager = feedAdData.getMediationManager();
        if (null == mediationManager || !mediationManager.isExpress()) {
            return;
        }
        feedAdData.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                AnalyticsTracker.trackClick("browser_feedad");
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure destroys only the new ad; the container and the current feedAd
                // are left as they were.
                if (null != feedAdData) {
                    feedAdData.destroy();
                }
            }

            @Override
            public void onRenderSuccess(View view, final float width, final float height,
                                        final boolean isExpress) {
                if (isPageDestroyed()) {
                    return;
                }
                // The old ad is destroyed only at this point, so a failed render leaves the
                // previous ad visible.
                destroyFeedAd();
                binding.adContainer.removeAllViews();
                feedAd = feedAdData;
                View feedAdView = feedAd.getAdView();
                // Detaches the ad view from any earlier parent, because addView throws for a child
                // that already has one.
                ViewUtils.removeFromParent(feedAdView);
                binding.adContainer.addView(feedAdView);
                binding.adContainer.setVisibility(View.VISIBLE);
            }

        });

        feedAdData.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Hides the container, but the queued reload still runs, and a later successful
                // render makes the container visible again.
                destroyFeedAd();
                binding.adContainer.removeAllViews();
                binding.adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {

            }

        });

        // Starts rendering; the outcome arrives through the express render listener set above.
        feedAdData.render();
    }

    /**
     * 请求信息流广告
     */
    private void loadFeedAd() {
        if (feedAdLoader != null) {
            // Requests an ad as wide as the screen and 200dp tall. Results are matched back to
            // this fragment by uuid in handleLoadFeedAdEvent.
            int width = ScreenUtils.getScreenWidth();
            int height = SizeUtils.dp2px(200.0f);
            feedAdLoader.loadFeedAd(uuid, adSiteId, width, height);
        }
    }

    /**
     * Writes the arguments into the given bundle, or a new one if null. Times of 0 or less are
     * left out so readArguments applies its defaults; for example, refreshFeedAdTime 0 gives
     * 300000 ms.
     */
    public static BrowserFragment newInstance(Bundle bundle, String url, String ignoreSchemes, int showFeedAd, String adSiteId, long showFeedAdTime, long refreshFeedAdTime) {
        BrowserFragment fragment = new BrowserFragment();
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putString(EXTRA_URL, url);
        bundle.putString(EXTRA_IGNORE_SCHEMES, ignoreSchemes);
        bundle.putInt(EXTRA_SHOW_FEED_AD, showFeedAd);
        bundle.putString(EXTRA_ADSITE_ID, adSiteId);
        if (showFeedAdTime > 0) {
            bundle.putLong(EXTRA_SHOW_FEED_AD_TIME, showFeedAdTime);
        }
        if (refreshFeedAdTime > 0) {
            bundle.putLong(EXTRA_REFRESH_FEED_AD_TIME, refreshFeedAdTime);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Releases the shown ad and clears the reference, so a second call does nothing.
     */
    private void destroyFeedAd() {
        if (null != feedAd) {
            feedAd.destroy();
            feedAd = null;
        }

    }

    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void enterFullScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void exitFullScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Walks backwards so that removing an entry does not shift the entries still to be checked.
     */
    private void removeRegistration(H5RegisterData data) {
        if (null == data || TextUtils.isEmpty(data.getWhat())) {
            return;
        }
        for (int n = registrations.size() - 1; n >= 0; --n) {
            H5RegisterData elem = registrations.get(n);
            if (elem.getWhat().equals(data.getWhat())) {
                registrations.remove(elem);
            }
        }
    }

    @Override
    public void registerAction(H5RegisterData data) {
        if (null == data || TextUtils.isEmpty(data.getWhat())) {
            return;
        }
        // 先清理一遍
        removeRegistration(data);
        // 再处理
        registrations.add(data);
    }

    @Override
    public void unregisterAction(H5RegisterData data) {
        if (null == data || TextUtils.isEmpty(data.getWhat())) {
            return;
        }
        // 清理
        removeRegistration(data);
    }

    @Override
    public void setResumeAction(String action) {
        this.resumeAction = action;
    }

    @Override
    public void setPauseAction(String action) {
        this.pauseAction = action;
    }

    /**
     * Needs both the flag and a non-empty ad site id.
     */
    private boolean shouldShowFeedAd() {
        return showFeedAd && !TextUtils.isEmpty(adSiteId);
    }

    /**
     * Cancels any pending load first, so repeated calls leave exactly one queued. The page-state
     * check covers a task that runs after the page is gone.
     */
    private void scheduleFeedAdRefresh(long delay) {
        cancelFeedAdRefresh();
        refreshTask = new Runnable() {
            @Override
            public void run() {
                if (isPageDestroyed()) {
                    return;
                }
                loadFeedAd();
            }
        };
        TaskRunner.postDelayed(refreshTask, delay);
    }

    @Override
    public WebView getWebView() {
        return binding.webView;
    }

    /**
     * With no toolbar, nothing happens. An empty script clears the back listener; otherwise each
     * back click runs the script in the page.
     */
    @Override
    public void setToolbarScript(final String script) {
        if (null == toolBarContainer) {
            return;
        }
        if (TextUtils.isEmpty(script)) {
            toolBarContainer.setBackClickListener(null);
            return;
        }
        toolBarContainer.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == binding.webView) {
                    return;
                }
                binding.webView.callJs(script, null, null);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5MessageEvent event) {
        if (isPageDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(event.getArg3())) {
            return;
        }
        final String what = event.getArg3();
        String param = null;
        if (null != event.getArg4()) {
            param = event.getArg4().toString();
        }
        Object[] args = TextUtils.isEmpty(param) ? null : new Object[]{param};
        for (H5RegisterData elem : registrations) {
            if (what.equals(elem.getWhat())) {
                binding.webView.callJs(elem.getAction(), args, null);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadFeedAdEvent(FeedAdEvent event) {
        if (isPageDestroyed()) {
            return;
        }
        String eventUuid = event.getTag();
        if (!uuid.equals(eventUuid)) {
            return;
        }
        int type = event.getWhat();
        switch (type) {
            case 2:
                // 显示广告
                showFeedAd(event.getArg3());
                // 定时刷新
                scheduleFeedAdRefresh(refreshFeedAdInterval);
                break;

            case 3:
                scheduleFeedAdRefresh(refreshFeedAdInterval);
                break;
        }

    }

    @Override
    public void setToolbarTitle(String title) {
        if (null == toolBarContainer) {
            return;
        }
        toolBarContainer.setTitle(title);
    }

    /**
     * The array callback takes precedence: a missing result becomes an empty array for it, while
     * the single-Uri callback receives null. Both callbacks are then cleared, so each chooser is
     * answered once.
     */
    private void deliverFileResult(Uri result) {
        if (null != uploadMessageArray) {
            Uri[] array = result != null ? new Uri[]{result} : new Uri[0];
            uploadMessageArray.onReceiveValue(array);
        } else if (null != uploadMessage) {
            uploadMessage.onReceiveValue(result);
        }
        uploadMessageArray = null;
        uploadMessage = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != fileChooserRequestCode) {
            return;
        }
        // No chooser is waiting, for example because an earlier result already cleared the
        // callbacks.
        if (uploadMessage == null && uploadMessageArray == null) {
            return;
        }
        Uri result = null;
        // A cancelled or empty pick is still delivered, as null, so the page's chooser is
        // released.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }
        deliverFileResult(result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.h5_browser_fragment,
                container, false);
        // uuid must exist before any ad load is posted, and arguments must be read before
        // setupWebView loads url.
        uuid = UUID.randomUUID().toString();
        readArguments();
        setupWebView();
        // 信息流广告
        feedAdLoader = new FeedAdLoader(getAppContext());
        if (shouldShowFeedAd()) {
            scheduleFeedAdRefresh(showFeedAdDelay);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is cleaned up first; then the toolbar reference is dropped and the ad
        // objects are released.
        WebViewCleaner.clean(binding.webView);
        toolBarContainer = null;
        // 取消剩余的任务
        cancelFeedAdRefresh();
        // 释放广告内容
        destroyFeedAd();
        binding.adContainer.removeAllViews();
        // The loader is destroyed and nulled, so loadFeedAd skips any later call.
        if (null != feedAdLoader) {
            feedAdLoader.destroy();
            feedAdLoader = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs the script the page registered for pausing, if one was set; onResume does the same
        // for resuming.
        if (!TextUtils.isEmpty(pauseAction)) {
            binding.webView.callJs(pauseAction, null, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(resumeAction)) {
            binding.webView.callJs(resumeAction, null, null);
        }
    }

    private void showWebView() {
        if (null != binding.webView) {
            binding.webView.setVisibility(View.VISIBLE);
        }
    }

    private void showErrorView() {
        if (null != binding.errorPage) {
            binding.errorPage.setVisibility(View.VISIBLE);
        }
    }

}
