// Stand-in for the Pangle/CSJ ad SDK's mediation layer (not served): mediation init options; the
// stand-in needs none of them.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {

    private MediationConfig() {
    }

    public static class Builder {

        public Builder setCustomLocalConfig(JSONObject customLocalConfig) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
