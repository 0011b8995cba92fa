/*
 * Adapts a Retrofit callback to two lambdas. A body whose code is 200 passes its data to success;
 * anything else becomes a text for message.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands data of a code-200 answer to success; the server's msg, or a network error, to message.
 * A cancelled call reports nothing.
 */
class PublicRequsetCallBack<T>(private val success: (T) -> Unit, private val message: (String) -> Unit) :
    Callback<NewBaseBean<T>> {

    override fun onResponse(call: Call<NewBaseBean<T>>, response: Response<NewBaseBean<T>>) {
        val body = response.body()
        when {
            // An answer with no parseable body, such as an HTTP 500, reports its status code, for
            // example "服务器错误 500".
            body == null -> message("服务器错误 " + response.code())
            body.code == 200 -> success(body.data)
            else -> message(body.msg)
        }
    }

    override fun onFailure(call: Call<NewBaseBean<T>>, t: Throwable) {
        // Cancelled calls also land in onFailure; they are kept silent here.
        if (!call.isCanceled) {
            message("网络连接失败")
        }
    }
}
