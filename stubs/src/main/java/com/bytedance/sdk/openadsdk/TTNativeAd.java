// Stand-in for the Pangle/CSJ ad SDK (not served): base type of native ads.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public abstract class TTNativeAd {

    public abstract View getAdView();
}
