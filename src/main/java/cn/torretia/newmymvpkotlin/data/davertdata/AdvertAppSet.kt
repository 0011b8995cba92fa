package cn.torretia.newmymvpkotlin.data.davertdata

/**
 * The app settings from the ad server: the service account of the contact page, the filing
 * number and the ad counters, as AppConst.setAdvertAppSet takes them over.
 */
data class AdvertAppSet(
    val custom_id: Int,
    val custom_nickname: String,
    val custom_avatar: String,
    val F_BeianCode: String,
    val F_BeianUrl: String,
    val F_PayConfirm: String,
    val F_DisagreeADShow: Int,
    val F_AdActiveSecond: Int,
    val F_EnabledMark: Int,
    val F_NoAdTimes: Int,
    val F_ViewAdTimes: Int,
    val F_ViewJLAdMax: Int,
    val F_ViewAllAdMax: Int
)
