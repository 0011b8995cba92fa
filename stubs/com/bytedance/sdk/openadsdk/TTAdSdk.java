/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), plain: init sets the SDK up once, then
 * getAdManager gives the manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static TTAdManager manager;

    private TTAdSdk() {
    }

    /**
     * Context and config are unused here, whereas the SDK initialises from them.
     */
    public static synchronized void init(Context context, TTAdConfig config) {
        if (manager == null) {
            manager = new TTAdManager();
        }
    }

    public static synchronized TTAdManager getAdManager() {
        return manager;
    }
}
