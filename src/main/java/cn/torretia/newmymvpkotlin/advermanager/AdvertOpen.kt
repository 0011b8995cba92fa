/*
 * Loads a splash ad for an advert type and shows it in the given container. The ad config comes
 * from AdvertDataType. If there is none, or loading or rendering fails, isErrorCall.tfChoose(true)
 * is called. After a successful render the container's children are replaced by the ad view, and a
 * SplashAdEventListener is attached. That listener gets this object, so it can call the internal
 * event-report method. checkPermission is throttled through SharedPreferences to run at most once
 * per two days.
 */
package cn.torretia.newmymvpkotlin.advermanager

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.api.advertapi.AdvRequsetCallBack
import cn.torretia.newmymvpkotlin.api.advertapi.AdvertRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.data.davertdata.FhadClickRateModel
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.google.gson.Gson

class AdvertOpen(internal val isErrorCall: TFInterface, private val activity: AppCompatActivity, private val viewGroup: ViewGroup) {

    fun showAdvertOpen(advertType: String) {
        val advertData = AdvertDataType.getAdvertData(advertType)
        if (advertData == null) {
            isErrorCall.tfChoose(true)
            return
        }
        // Runs before the SDK is set up for this load, though it returns early when its two-day
        // window has not passed.
        checkPermission(AppClient.appContext, advertData)
        val ttAdManager = TTAdConfigManager.init(AppClient.appContext, advertData.advert_param_0)
        val mTTAdNative = ttAdManager.createAdNative(activity)
        val adSlot = AdSlot.Builder()
                .setCodeId(advertData.advert_param_1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920 + getStatusBarHeight(activity))
                .build()
        mTTAdNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Left empty because the ad is shown only from onSplashRenderSuccess.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {

            }

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                isErrorCall.tfChoose(true)
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                // Clears the container first so the splash view is its only child.
                viewGroup.removeAllViews()
                csjSplashAd.showSplashView(viewGroup)
                csjSplashAd.setSplashAdListener(SplashAdEventListener(advertData, this@AdvertOpen))
            }

            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                isErrorCall.tfChoose(true)
            }
        }, 3500)
    }

    // Reads the hidden status_bar_height dimension via reflection
    private fun getStatusBarHeight(activity: AppCompatActivity): Int {
        // Any reflection failure gives 0, so callers still get a usable height.
        val statusHeight = try {
            val clazz = Class.forName("com.android.internal.R\$dimen")
            val dimenInstance = clazz.newInstance()
            val height = clazz.getField("status_bar_height")[dimenInstance] as Int
            activity.resources.getDimensionPixelSize(height)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        return statusHeight
    }

    /**
     * Fire-and-forget report of an ad event, labelled by event. Both response callbacks are empty, so
     * failures are ignored.
     */
    internal fun onAdClickedAndonAdShow(advertData: AdvertData?, event: String?) {
        // f_InfoId stays null when no advert data is given.
        val model = FhadClickRateModel(null, null, null, null, null, null, null, 0)
        model.f_CreateUserId = AppClient.userData.my_device_id
        model.f_AppName = "com.sctrd.rjdiary"
        model.f_VersionCode = 10078
        model.f_InfoId = advertData?.aid
        model.f_Info1 = event
        model.f_Channel = "xiaomi"
        AdvertRetrofitManager.getApiRequest().postInfoView(Gson().toJson(model))
                .enqueue(AdvRequsetCallBack<Any?>().setCall({ }, { }))
    }

    fun checkPermission(context: Context, model: AdvertData?) {
        // Defaults to 0 when nothing is stored, so the first call always goes past the check.
        val last = context.getSharedPreferences("permission", Context.MODE_PRIVATE).getLong("last_adv_permission_time", 0)
        // 24*60*60*1000*2 = 172,800,000 ms, two days, which still fits in an Int.
        if (System.currentTimeMillis() - last < 24 * 60 * 60 * 1000 * 2) {
            return
        }
        // The time is saved before the request, so a failed or refused request is not retried
        // inside the two-day window.
        context.getSharedPreferences("permission", Context.MODE_PRIVATE).edit().putLong("last_adv_permission_time", System.currentTimeMillis()).apply()
        val ttAdManager = TTAdConfigManager.init(context, model?.advert_param_0)
        ttAdManager.requestPermissionIfNecessary(context)
    }
}
