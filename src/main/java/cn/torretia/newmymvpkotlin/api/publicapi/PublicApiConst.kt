/*
 * Builds the JSON request bodies that the public API endpoints take. Callers start from
 * getBaseHaMap, which holds the common device and app fields, then add their own keys.
 * getRequestBody serializes that map with Gson, encrypts it with apiAes and wraps the ciphertext
 * in an outer JSON object. getSwitchRequestBody builds its own fixed body and puts the inner JSON
 * in as plain text, with no encryption step.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.api.publicapi.aes.PublicAESEncrypUtil
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.tool.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

//公共API常量管理

object PublicApiConst {

    const val apiBaseUrlTest:String = "https://dev1.example/"
    const val apiBaseUrl:String = "https://tool.example/"

    /**
     * The getter returns the same value on every call; getRequestBody passes it to
     * PublicAESEncrypUtil.Encrypt as the key.
     */
    val apiAes:String
          get() = "abc0123456789abc"

    // basehashmap
    fun getBaseHaMap(): HashMap<String, Any> {
        // Each call returns a new map, so callers can add request-specific keys without affecting
        // other requests.
        val hashMap =  HashMap<String, Any>()
        hashMap["deviceType"] = 2
        hashMap["deviceId"] = AppClient.userData.my_device_id
        hashMap["version"] = "V9.7.8" //(string)	版本号
        hashMap["channel"] = "xiaomi" // (string)	渠道编码
        hashMap["packageName"] = "com.sctrd.rjdiary"
        return hashMap
    }

    fun getRequestBody(baseHaMap: HashMap<String, Any>): RequestBody {
        val baseHasJson = GsonUtils.toJson(baseHaMap)
        // The whole serialized map, including any keys a caller added, ends up only inside this
        // encrypted string.
        val baseHasEnc = PublicAESEncrypUtil.Encrypt(baseHasJson, apiAes)

        val bodyMap = HashMap<String, Any>()
        bodyMap["noAes"] = 0
        bodyMap["content"] = baseHasEnc
        // packageName is repeated outside the encrypted content, so it stays readable in the outer
        // object.
        bodyMap["packageName"] = "com.sctrd.rjdiary"
        val body = GsonUtils.toJson(bodyMap)
        return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), body)
    }


    /**
     * JSONObject.put can throw JSONException, which is declared here for Java callers.
     */
    @Throws(JSONException::class)
    fun getSwitchRequestBody(): RequestBody{
        val jsonContent = JSONObject()
        jsonContent.put("deviceType", 2)
        jsonContent.put("deviceId", AppClient.userData.my_device_id)
        jsonContent.put("version","V9.7.8")

        jsonContent.put("channel","xiaomi")
        jsonContent.put("packageName","com.sctrd.rjdiary")
        jsonContent.put("code",10078)
        val jsonBody = JSONObject()
        // The inner object is stored as a string value, so the body carries JSON encoded inside a
        // JSON string.
        jsonBody.put("content",jsonContent.toString())
        jsonBody.put("noAes", 0)
        jsonBody.put("cipher",200)
        jsonBody.put("packageName", "com.sctrd.rjdiary")
        return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), jsonBody.toString())
    }

}
