/*
 * Holds app-wide settings for the whole process. The login keys and page URLs are read from string
 * resources once, when AppConst is first used. The ad and customer-service fields start with the
 * defaults below, live in memory, and are replaced when setAdvertAppSet applies a server-side
 * AdvertAppSet. getContactUrl combines those customer-service fields with the current user's data
 * to build the online chat address.
 */
package cn.torretia.newmymvpkotlin.tool

import android.net.Uri
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet

object AppConst {
    /**
     * These resource reads run when AppConst is first initialized, so AppClient.appContext must
     * already be set before any member of AppConst is touched.
     */
    val WxAPP_ID = AppClient.appContext.getString(R.string.WxAppId)
    val WxAPP_SECRET = AppClient.appContext.getString(R.string.WxAppSecret)
    val QqAPP_ID = AppClient.appContext.getString(R.string.TencentAppId)
    val QqAPP_SECRET = AppClient.appContext.getString(R.string.TencentSecret)
    val privateUrl = AppClient.appContext.getString(R.string.PrivateUrl)
    val userUrl = AppClient.appContext.getString(R.string.UserUrl)
    val collectUrl = AppClient.appContext.getString(R.string.CollectUrl)
    val thirdUrl = AppClient.appContext.getString(R.string.ThirdUrl)
    val vipUrl = AppClient.appContext.getString(R.string.VipUrl)
    const val WxState = "diandi_wx_login"


    /**
     * These defaults stay in effect until setAdvertAppSet runs.
     */
    var customId = 124
    var customNickname = ""
    var customAvatar = ""

    //广告设置
    var F_DisagreeADShow = 5
    var F_AdActiveSecond = 1
    var F_EnabledMark = 2
    var F_NoAdTimes = 2
    var F_ViewAdTimes = 2
    var F_ViewJLAdMax = 5
    var F_ViewAllAdMax = 10
    var F_BeianCode = ""//备案号
    var F_BeianUrl = ""//备案链接地址
    var F_PayConfirm = "0"

    /**
     *
     * 广告设置
     *
     * */
    fun setAdvertAppSet(appSet: AdvertAppSet) {
        customId = appSet.custom_id
        customNickname = appSet.custom_nickname
        customAvatar = appSet.custom_avatar
        F_BeianCode = appSet.F_BeianCode
        F_BeianUrl = appSet.F_BeianUrl
        F_PayConfirm = appSet.F_PayConfirm
        // Only the custom id, nickname and avatar are written to sharedPf. The ad limits assigned
        // below stay in memory only.
        AppClient.sharedPf.setDataInts("customId", customId)
        if (customNickname != null) {
            AppClient.sharedPf.setDataString("customNickname", customNickname)
            AppClient.sharedPf.setDataString("customAvatar", customAvatar)
        }


        F_DisagreeADShow = appSet.F_DisagreeADShow
        F_AdActiveSecond = appSet.F_AdActiveSecond
        F_EnabledMark = appSet.F_EnabledMark
        F_NoAdTimes = appSet.F_NoAdTimes

        F_ViewAdTimes = appSet.F_ViewAdTimes
        F_ViewJLAdMax = appSet.F_ViewJLAdMax
        F_ViewAllAdMax = appSet.F_ViewAllAdMax
    }


    /*
    * 在线客服
    * */
    fun getContactUrl(): String {
        val appName = AppClient.appContext.resources.getString(R.string.app_name)
        val userData = AppClient.userData
        var user_id = userData.userid
        val device_id = AppClient.userData.my_device_id
        // A userid of "0" means there is no server id. The code reuses the stored "newUserid". If
        // that is empty or the text "null", it creates an id from the current time in
        // milliseconds. It then saves the id, so later guest calls send the same value.
        if (user_id == "0") {
            user_id = AppClient.sharedPf.getDataString("newUserid")
            if (user_id == "null" || user_id.isEmpty()) {
                user_id = System.currentTimeMillis().toString()
            }
            AppClient.sharedPf.setDataString("newUserid", user_id)
        }
        val avatar: String
        val nickname: String
        // For a logged-in user, user_id is reset to userData.userid, so the fallback above only
        // reaches the URL for guests.
        if (userData.isLogin) {
            user_id = userData.userid
            avatar = userData.avatar
            nickname = userData.userName
        } else {
            // Guests get this fixed avatar and the nickname 游客.
            avatar = "https://resource.example/chat/imgs/ic_yonghu.png"
            nickname = "游客"
        }
        // customId, customNickname and customAvatar come from the last setAdvertAppSet call, or
        // from the defaults above. Names and avatar addresses are encoded as query values.
        return "http://chat.example/chat-client/index.html" + "?user_id=" + user_id +
                "&device_id=" + device_id +
                "&avatar=" + Uri.encode(avatar) +
                "&nickname=" + Uri.encode(nickname) +
                "&package_name=com.sctrd.rjdiary" +
                "&custom_id=" + customId +
                "&custom_nickname=" + Uri.encode(customNickname) +
                "&custom_avatar=" + Uri.encode(customAvatar) +
                "&app_name=" + appName +
                "&app_version=9.7.8" +
                "&channel=xiaomi" +
                "&custom_img=0"
    }
}
