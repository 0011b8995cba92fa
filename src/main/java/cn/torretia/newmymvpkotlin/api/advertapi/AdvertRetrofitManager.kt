/*
 * Creates a fresh AdvertApiRequest on every call from whatever Retrofit PublicRetrofitManager
 * currently holds, so it follows changes of the server URL.
 */
package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager

/**
 * The ad API, at the same server as PublicRetrofitManager.
 */
object AdvertRetrofitManager {

    fun getApiRequest(): AdvertApiRequest = PublicRetrofitManager.retrofit().create(AdvertApiRequest::class.java)
}
