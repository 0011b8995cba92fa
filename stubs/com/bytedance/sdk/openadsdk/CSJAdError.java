/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), plain: why an ad did not load (no caller reads it).
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {

    CSJAdError() {
    }
}
