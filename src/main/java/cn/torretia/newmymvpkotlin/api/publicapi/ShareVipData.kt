/*
 * Holds a user's share and VIP state in mutable fields that can be changed in place. Only
 * vipExpireDate and createTime are declared nullable. Unlike ShareData, it is not Serializable.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

data class ShareVipData(
    var deviceType: Int,
    var shareCode: String, //邀请码
    var openid: String,
    var mobile: String, //手机号
    var avatar: String, //头像
    var deviceId: String, //设备id
    var vipExpireDate: String?, //vip过期时间
    var createTime: String?,
    var nickname: String, //昵称
    var id: Int, //id
    var userType: Int,
    var vip: Int,
    var isSendVip: Boolean, //是否已经赠与vip
)
