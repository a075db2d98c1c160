// Stand-in for the Pangle/CSJ ad SDK's mediation layer (not served): the fallback splash source
// of a mediated splash request.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {

    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
