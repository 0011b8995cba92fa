/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), plain: a rewarded video that ends as soon
 * as it is shown, with its reward.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays nothing: the reward and the close fire at once, whereas the SDK shows the video first.
     */
    public void showRewardVideoAd(Activity activity) {
        if (listener != null) {
            listener.onRewardArrived(true);
            listener.onAdClose();
        }
    }

    public interface RewardAdInteractionListener {
        void onRewardArrived(boolean isRewardValid);

        void onAdClose();
    }
}
