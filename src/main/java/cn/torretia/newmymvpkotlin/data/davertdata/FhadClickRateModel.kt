package cn.torretia.newmymvpkotlin.data.davertdata

/**
 * An ad show/click report as sent to the ad server; f_CreateDate and f_Id are filled by the server.
 */
data class FhadClickRateModel(
    var f_CreateUserId: String?,
    var f_AppName: String?,
    var f_VersionCode: Int?,
    var f_InfoId: String?,
    var f_Info1: String?,
    var f_Channel: String?,
    var f_CreateDate: String?,
    var f_Id: Int
)
