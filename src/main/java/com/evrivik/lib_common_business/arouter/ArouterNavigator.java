/*
 * Static helpers for ARouter navigation. buildSchemeUrl assembles a deep link from the scheme and
 * host constants, a route path and URL-encoded query values. The navigate methods resolve a URI or
 * path through ARouter and return whatever navigation() returns, or null after printing the stack
 * trace when it throws.
 */
package com.evrivik.lib_common_business.arouter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;
import java.util.Set;

public class ArouterNavigator {


    public static String buildSchemeUrl(String path, Map<String, String> params) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(SchemeConstants.SCHEME);
        builder.append("://");
        builder.append(SchemeConstants.HOST + path);

        if (params != null) {
            boolean isFirstParam = true;
            Set<String> keys = params.keySet();
            for (String key : keys) {
                String value = params.get(key);
                // Entries with null or empty values are dropped, and "?" goes only before the
                // first kept entry: {a:"1", b:"", c:"x y"} gives "?a=1&c=x%20y".
                if (!TextUtils.isEmpty(value)) {
                    if (isFirstParam) {
                        isFirstParam = false;
                        builder.append("?");
                    } else {
                        builder.append("&");
                    }
                    // Only the value is encoded; keys are appended as given, in the map's
                    // iteration order.
                    builder.append(key).append("=").append(Uri.encode(value));
                }
            }
        }

        return builder.toString();
    }

    public static Object navigateToUri(String schemeUrl) {
        try {
            return ARouter.getInstance().build(Uri.parse(schemeUrl)).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object navigateToUriWithContext(String schemeUrl, Context context, Bundle bundle, final NavigationCallback callback) {
        try {
            return ARouter.getInstance().build(Uri.parse(schemeUrl)).with(bundle).navigation(context, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as navigateToUriWithContext with no bundle.
     */
    public static Object navigateToUriWithCallback(String schemeUrl, Context context, final NavigationCallback callback) {
        return navigateToUriWithContext(schemeUrl, context, null, callback);
    }

    public static Object navigateToPath(String path) {
        try {
            return ARouter.getInstance().build(path).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object navigateToPathWithBundle(String path, Bundle bundle) {
        try {
            return ARouter.getInstance().build(path).with(bundle).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
