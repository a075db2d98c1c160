// Stand-in for the Pangle/CSJ ad SDK (not served): an ad request; the stand-in uses the accepted
// size (pixels) for its placeholder view and the ad count, and a code id that starts with "native"
// asks for a self-rendered (non-express) feed ad.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {

    final int width;
    final int height;
    final int adCount;
    final String codeId;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        width = builder.width;
        height = builder.height;
        adCount = builder.adCount;
    }

    public static class Builder {

        private int width;
        private int height;
        private int adCount = 1;
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
