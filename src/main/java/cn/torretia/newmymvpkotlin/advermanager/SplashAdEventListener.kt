/*
 * Adapts the SDK's splash callbacks to AdvertOpen. Show and click go to onAdClickedAndonAdShow
 * with their label, and close reports true through AdvertOpen's isErrorCall.
 */
package cn.torretia.newmymvpkotlin.advermanager

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * A shown splash ad: its show and click are reported to the ad server, its close ends the splash.
 */
class SplashAdEventListener(private val advertData: AdvertData, private val advertOpen: AdvertOpen) :
    CSJSplashAd.SplashAdListener {
    override fun onSplashAdShow(ad: CSJSplashAd) {
        advertOpen.onAdClickedAndonAdShow(advertData, "show")
    }

    override fun onSplashAdClick(ad: CSJSplashAd) {
        advertOpen.onAdClickedAndonAdShow(advertData, "click")
    }

    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
        advertOpen.isErrorCall.tfChoose(true)
    }
}
