/*
 * Serves a mapped script request from app assets, decompressing the gzip asset as it is read and
 * labelling it UTF-8 JavaScript.
 */
package com.evrivik.module_h5.resource;

import android.content.Context;
import android.content.res.AssetManager;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class LocalWebResourceLoader {

    public static WebResourceResponse loadLocal(Context context, WebView webView, String requestUrl) {
        try {
            if (ILocalWebResourceConsts.resourceMap.containsKey(requestUrl)) {
                AssetManager am = context.getAssets();
                InputStream inputStream = am.open(ILocalWebResourceConsts.resourceMap.get(requestUrl));
                GZIPInputStream gis = new GZIPInputStream(inputStream);
                return new WebResourceResponse("application/javascript", "UTF-8", gis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null covers unmapped URLs and any failure opening the asset or reading its gzip header;
        // such failures are only printed.
        return null;
    }
}
