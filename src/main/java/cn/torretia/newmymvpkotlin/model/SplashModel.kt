/*
 * Loads splash-screen adverts. If a user is logged in, it first starts a user info request. It
 * then sends two advert requests that run independently of each other. The app-settings result is
 * only stored in AppConst, while only the ad-list result is reported through postSuccessful or
 * postMessage, so observers of this model receive the list and never the settings.
 */
package cn.torretia.newmymvpkotlin.model

import cn.torretia.newmymvpkotlin.api.advertapi.AdvRequsetCallBack
import cn.torretia.newmymvpkotlin.api.advertapi.AdvertRetrofitManager
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.AppConst
import cn.torretia.newmymvpkotlin.tool.showLog
import com.google.gson.JsonObject

class SplashModel:BaseModel<List<AdvertData>>() {

    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)

        // The info call is made only when a user is logged in, and the advert requests below do
        // not wait for it.
        if (AppClient.userData.isLogin) {
            //添加回调监听
            PublicUserHttpApiTool.info(TFInterfaceCustom {

            })
        }
        // The app identity is sent as a JSON entity nested under stringEntity, while the ad-list
        // request sends the same identity as flat map entries.
        val entity = JsonObject()
        entity.addProperty("F_Package", "com.sctrd.rjdiary")
        entity.addProperty("F_Channel", "xiaomi")
        entity.addProperty("F_VersionCode", 10078)
        entity.addProperty("IsAgree", 0)
        entity.addProperty("Brand", "xiaomi")

        val appSetParams = HashMap<String, Any>()
        appSetParams["code"] = 0
        appSetParams["stringEntity"] = entity
        val call = AdvertRetrofitManager.getApiRequest().getAppSet(appSetParams)
        addCall(call)
        call.enqueue(
            AdvRequsetCallBack<AdvertAppSet>().setCall(
                {
                    // Settings are stored only when custom_nickname is present, so a response
                    // without it leaves AppConst unchanged.
                    if (it.custom_nickname != null) {
                        AppConst.setAdvertAppSet(it)
                    }
                },
                {
                    // Settings failures are only logged and never posted to observers.
                    showLog(it)
                }
            )
        )

        val adDataParams = HashMap<String, Any>()
        adDataParams["versionCode"] = 10078
        adDataParams["channel"] = "xiaomi"
        adDataParams["appName"] = "com.sctrd.rjdiary"
        // Both calls are enqueued without waiting on each other, so their callbacks may arrive in
        // either order.
        val spAdCall = AdvertRetrofitManager.getApiRequest().getSpAdData(adDataParams)
        addCall(spAdCall)
        spAdCall.enqueue(
            AdvRequsetCallBack<List<AdvertData>>().setCall(
                {
                    postSuccessful(it)
                },
                {
                    postMessage(it)
                }
            )
        )


    }
}
