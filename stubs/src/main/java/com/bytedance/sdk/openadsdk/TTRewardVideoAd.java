// Stand-in for the Pangle/CSJ ad SDK (not served): a reward video that plays nothing; showing it
// reports show, completion, a verified reward and close, in that order, on the main thread. An ad
// plays once: showing it again reports only a video error.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTRewardVideoAd {

    private RewardAdInteractionListener interactionListener;
    private boolean shown;

    private final MediationNativeManager mediationManager = new MediationNativeManager() {
        @Override
        public boolean isExpress() {
            return false;
        }

        @Override
        public void destroy() {
            interactionListener = null;
        }
    };

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                RewardAdInteractionListener listener = interactionListener;
                if (listener == null) {
                    return;
                }
                if (shown) {
                    listener.onVideoError();
                    return;
                }
                shown = true;
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 0, "", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
                listener.onAdClose();
            }
        });
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
