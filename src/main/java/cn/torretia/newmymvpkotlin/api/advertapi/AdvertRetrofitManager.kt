package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager

/**
 * The ad API, at the same server setting as PublicRetrofitManager (default: the public API's host).
 */
object AdvertRetrofitManager {

    private var url = ""
    private lateinit var request: AdvertApiRequest

    val apiRequest: AdvertApiRequest
        @JvmName("apiRequest") get() = getApiRequest()

    @Synchronized
    fun getApiRequest(): AdvertApiRequest {
        val now = System.getProperty(PublicRetrofitManager.SERVER_URL_PROPERTY, PublicApiConst.apiBaseUrl)
        if (now != url) {
            request = PublicRetrofitManager.retrofit(now).create(AdvertApiRequest::class.java)
            url = now
        }
        return request
    }
}
