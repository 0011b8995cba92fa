/*
 * Holds the one Retrofit instance that both API managers use. On every call, retrofit() rereads
 * the server-URL property and rebuilds the client and Retrofit only when the URL differs from the
 * last one used, so tests can point it elsewhere between calls.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import android.os.Handler
import android.os.Looper
import cn.torretia.newmymvpkotlin.api.liyaoapi.aes.InterceptorUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The public API at the server the system property app.server.url names (the start and the tests
 * point it at a server on this machine), else at PublicApiConst.apiBaseUrl.
 */
object PublicRetrofitManager {

    private const val SERVER_URL_PROPERTY = "app.server.url"

    /**
     * Starts empty so that the first call always builds; after that it is the base URL of
     * retrofit.
     */
    private var url = ""
    private lateinit var retrofit: Retrofit

    fun getApiRequest(): PublicApiRequest = retrofit().create(PublicApiRequest::class.java)

    /**
     * Gson bodies, InterceptorUtil's log and header interceptors; callbacks run on the main thread.
     * Rebuilt when the setting has changed since the last call.
     */
    @Synchronized
    fun retrofit(): Retrofit {
        val now = System.getProperty(SERVER_URL_PROPERTY, PublicApiConst.apiBaseUrl)
        if (now != url) {
            val client = OkHttpClient.Builder()
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .addInterceptor(InterceptorUtil.headerInterceptor())
                .build()
            // Every Retrofit callback is posted to this handler, so onResponse code may touch
            // views directly.
            val mainHandler = Handler(Looper.getMainLooper())
            retrofit = Retrofit.Builder()
                .baseUrl(now)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { mainHandler.post(it) }
                .build()
            // Recorded only after the build succeeds, so a build that throws on a bad URL is tried
            // again on the next call.
            url = now
        }
        return retrofit
    }
}
