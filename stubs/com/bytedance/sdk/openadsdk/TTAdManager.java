/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), plain: makes the ad loaders; there is no
 * permission to ask for.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /**
     * Empty here, whereas the SDK may request runtime permissions.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
