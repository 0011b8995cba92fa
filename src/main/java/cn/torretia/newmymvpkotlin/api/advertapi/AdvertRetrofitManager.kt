package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager

/**
 * The ad API, at the same server as PublicRetrofitManager.
 */
object AdvertRetrofitManager {

    val apiRequest: AdvertApiRequest
        @JvmName("apiRequest") get() = getApiRequest()

    fun getApiRequest(): AdvertApiRequest = PublicRetrofitManager.retrofit().create(AdvertApiRequest::class.java)
}
