// Stand-in for the Pangle/CSJ ad SDK's mediation layer (not served): privacy switches an app may
// override.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }
}
