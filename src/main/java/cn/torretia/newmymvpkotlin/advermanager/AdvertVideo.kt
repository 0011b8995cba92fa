/*
 * Looks up an ad place by type, sets up the ad SDK with its advert_param_0 as app id, and loads a
 * rewarded video for its advert_param_1 slot code. Once the video is loaded, a listener tracks
 * whether the reward arrived valid, and only when the video closes does it report true to
 * rewardCall. A missing place or a load error shows a toast instead.
 */
package cn.torretia.newmymvpkotlin.advermanager

import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.showToast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Plays the rewarded video of an ad place; rewardCall hears true when the video closes with its
 * reward, and nothing otherwise.
 */
class AdvertVideo(private val activity: AppCompatActivity, private val rewardCall: TFInterfaceCustom<Boolean>) {

    fun showAdvertVideo(type: String) {
        val advertData = AdvertDataType.getAdvertData(type)
        if (advertData == null) {
            showToast("暂无视频，请稍后再试")
            return
        }
        val adSlot = AdSlot.Builder().setCodeId(advertData.advert_param_1).build()
        TTAdConfigManager.init(activity, advertData.advert_param_0).createAdNative(activity)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    showToast(message)
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    // This flag is local to each loaded ad, so one video's reward cannot carry
                    // into the next. The last onRewardArrived value is the one that counts at
                    // close.
                    var rewarded = false
                    ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onRewardArrived(isRewardValid: Boolean) {
                            rewarded = isRewardValid
                        }

                        override fun onAdClose() {
                            if (rewarded) rewardCall.tfChoose(true)
                        }
                    })
                    ad.showRewardVideoAd(activity)
                }
            })
    }
}
