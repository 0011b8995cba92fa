/*
 * A process-wide list filled by SplashActivity. Lookup returns the first place with a matching
 * advert_type, or null when none matches.
 */
package cn.torretia.newmymvpkotlin.advermanager

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData

/**
 * The ad places the splash fetched from the ad server, looked up by advert_type (Open, Lock).
 */
object AdvertDataType {
    var advertDataList: List<AdvertData> = ArrayList()

    fun getAdvertData(type: String): AdvertData? = advertDataList.firstOrNull { it.advert_type == type }
}
