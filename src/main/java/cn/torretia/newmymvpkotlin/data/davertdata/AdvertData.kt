package cn.torretia.newmymvpkotlin.data.davertdata

/**
 * One ad place from the splash-ad list: advert_type names the place (Open, Lock), advert_param_0 is
 * the ad SDK's app id and advert_param_1 the place's code id.
 */
data class AdvertData(val aid: String?, val advert_type: String?, val advert_param_0: String?, val advert_param_1: String?)
