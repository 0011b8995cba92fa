/*
 * AdvertVideo calls this before each load. It runs the SDK's init with the given app id, then
 * returns the SDK's ad manager, from which callers create the loader.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Sets up the ad SDK with the app id of an ad place (the SDK keeps its first setup) and gives its
 * manager.
 */
object TTAdConfigManager {
    fun init(context: Context, appId: String?): TTAdManager {
        TTAdSdk.init(context, TTAdConfig.Builder().appId(appId).build())
        return TTAdSdk.getAdManager()
    }
}
