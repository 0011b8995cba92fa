/*
 * Fetches share data for the current user by adding the user's token to the base request map,
 * sending it as a request body, and passing the parsed result or the error text back through the
 * BaseModel post methods.
 */
package cn.torretia.newmymvpkotlin.model

import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.api.publicapi.ShareData
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import retrofit2.Call

class MyModel:BaseModel<ShareData>() {
    /**
     * The map argument is passed to super and not read again; the request is built only from the
     * base map plus the token fields.
     */
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)


        val params:HashMap<String,Any> = PublicApiConst.getBaseHaMap()
        params["withoutToken"] = 1
        params["token"] = AppClient.userData.token
        val call: Call<NewBaseBean<ShareData>> = PublicRetrofitManager.getApiRequest().getShare(
            PublicApiConst.getRequestBody(
                params
            )
        );
        // The call is passed to addCall before enqueue, so it is registered before any callback
        // can run.
        addCall(call)
        // On success the ShareData payload goes to postSuccessful; on failure the message goes to
        // postMessage.
        call.enqueue(PublicRequsetCallBack< ShareData>({
            postSuccessful(it)
        }, {
            postMessage(it)
        }))

    }
}
