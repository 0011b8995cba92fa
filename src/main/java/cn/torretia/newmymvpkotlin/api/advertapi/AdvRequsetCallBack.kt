/*
 * Holds no state. setCall wraps the two lambdas in a PublicRequsetCallBack, so ad requests share
 * the public API's success and message handling.
 */
package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import retrofit2.Callback

/**
 * The ad server answers like the public one, so its callback is a PublicRequsetCallBack.
 */
class AdvRequsetCallBack<T> {
    fun setCall(success: (T) -> Unit, message: (String) -> Unit): Callback<NewBaseBean<T>> =
        PublicRequsetCallBack(success, message)
}
