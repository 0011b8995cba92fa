/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), plain: loads answer on the main thread;
 * there is no splash ad (its load fails), a rewarded video loads for any ad place with a code id.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    private final Handler main = new Handler(Looper.getMainLooper());
    TTAdNative() {
    }

    /**
     * Always fails, ignoring the slot and the timeout, whereas the SDK fetches a splash ad over
     * the network.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        main.post(() -> listener.onSplashLoadFail(new CSJAdError()));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (adSlot.codeId == null || adSlot.codeId.isEmpty()) {
            main.post(() -> listener.onError(40004, "广告位不存在"));
        } else {
            main.post(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
        }
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
