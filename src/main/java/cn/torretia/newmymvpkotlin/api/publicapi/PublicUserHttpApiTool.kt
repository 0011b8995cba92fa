/*
 * Refreshes the cached user over the public API and tells the caller whether it worked.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom

object PublicUserHttpApiTool {

    /**
     * Reloads the signed-in user from the server (by token) into AppClient.userData and keeps it;
     * the callback hears whether that worked.
     */
    fun info(call: TFInterfaceCustom<Boolean>) {
        val map = PublicApiConst.getBaseHaMap()
        // The stored token identifies the user, and PublicApiConst builds the request body from
        // the base map.
        map["token"] = AppClient.userData.token
        PublicRetrofitManager.getApiRequest().info(PublicApiConst.getRequestBody(map))
            .enqueue(PublicRequsetCallBack<LoginData>({
                // The device id is the app's own, the server doesn't send it.
                it.my_device_id = AppClient.userData.my_device_id
                // The user is replaced and saved only on a code-200 answer; on a server message or
                // a network failure, the old record stays.
                AppClient.userData = it
                it.save()
                call.tfChoose(true)
            }, {
                call.tfChoose(false)
            }))
    }
}
