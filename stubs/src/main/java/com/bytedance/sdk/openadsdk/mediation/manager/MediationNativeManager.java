// Stand-in for the Pangle/CSJ ad SDK's mediation layer (not served): the mediation handle of a
// loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {

    boolean isExpress();

    void destroy();
}
