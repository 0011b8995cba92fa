/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), plain: the SDK's settings (the stand-in needs none
 * of them).
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {
        /**
         * The app id is dropped here, whereas the SDK's builder keeps it.
         */
        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
