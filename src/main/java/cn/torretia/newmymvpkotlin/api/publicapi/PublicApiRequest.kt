/*
 * Declares the public API as a Retrofit interface. Every endpoint is a POST whose only argument is
 * a prebuilt RequestBody, normally one made by PublicApiConst. Each method returns a Call of
 * NewBaseBean around the endpoint's own data type. Retrofit resolves these relative paths against
 * the base URL of the instance that creates this interface. A Call does nothing until the caller
 * executes or enqueues it. payWx and payAli post to the same createOrder path, so the method
 * chosen only decides how the reply is parsed.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import cn.torretia.newmymvpkotlin.data.alipay.PublicWxPayInfo
import cn.torretia.newmymvpkotlin.data.publicdata.CheckTextResp
import cn.torretia.newmymvpkotlin.data.publicdata.DriftBottle
import cn.torretia.newmymvpkotlin.data.publicdata.EmailData
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.data.publicdata.Noise
import cn.torretia.newmymvpkotlin.data.publicdata.OpinionData
import cn.torretia.newmymvpkotlin.data.publicdata.PublicResourceData
import cn.torretia.newmymvpkotlin.data.publicdata.PublicVipData
import cn.torretia.newmymvpkotlin.data.publicdata.tianqi.WeatherBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

//公共API接口

interface PublicApiRequest {

    //微信下单
    @POST("commonpay/pay/createOrder")
    fun payWx(@Body requestBody: RequestBody): Call<NewBaseBean<PublicWxPayInfo>>

    //商品参数
    @POST("commonpay/goods/getSingleGoods")
    fun getSingleGoods(@Body requestBody: RequestBody): Call<NewBaseBean<List<EmailData>>>

    //会员参数
    @POST("commonpay/goods/getVipGoods")
    fun getVipGoods(@Body requestBody: RequestBody): Call<NewBaseBean<List<PublicVipData>>>

    //支付宝下单
    @POST("commonpay/pay/createOrder")
    fun payAli(@Body requestBody: RequestBody): Call<NewBaseBean<String>>

    //获取分享
    @POST("commonconfig/common/getShare")
    fun getShare(@Body requestBody: RequestBody):Call<NewBaseBean<ShareData>>

    //意见反馈
    @POST("commonconfig/common/addLeavingMessage")
    fun postOpinion(@Body requestBody: RequestBody):Call<NewBaseBean<OpinionData>>

    //开关
    @POST("commonconfig/common/packageStatus")
    fun getStwich(@Body requestBody: RequestBody):Call<NewBaseBean<Boolean>>

    //审核
    @POST("commonresource/resources/auditText")
    fun checkText(@Body requestBody: RequestBody):Call<NewBaseBean<CheckTextResp>>

    /**
     * The reply is a list, so callers must handle the case where it is empty.
     */
    @POST("commonresource/resources/getResource")
    fun getResource(@Body requestBody: RequestBody):Call<NewBaseBean<List<PublicResourceData>>>

    //注销
    @POST("commonconfig/personal/cancel")
    fun cancel(@Body requestBody: RequestBody): Call<NewBaseBean<LoginData>>

    //退出登录
    @POST("commonconfig/personal/quit")
    fun quit(@Body requestBody: RequestBody): Call<NewBaseBean<LoginData>>

    /**
     * info uses the same LoginData response type as cancel, quit and login, so one parsing path
     * serves all four.
     */
    @POST("commonconfig/personal/info")
    fun info(@Body requestBody: RequestBody): Call<NewBaseBean<LoginData>>

    //消耗次数
    @POST("commonpay/pay/spendSingleMark")
    fun spendSingleMark(@Body requestBody: RequestBody): Call<NewBaseBean<String>>

    //添加邮箱记录
    @POST("examination/mail/addRecord")
    fun addRecord(@Body requestBody: RequestBody): Call<NewBaseBean<String>>

    /**
     * getToken and login sit under commonpay/personal, while cancel, quit and info use
     * commonconfig/personal.
     */
    @POST("commonpay/personal/getToken")
    fun getToken(@Body requestBody: RequestBody): Call<NewBaseBean<String>>

    @POST("commonpay/personal/login")
    fun login(@Body requestBody: RequestBody): Call<NewBaseBean<LoginData>>

    /**
     * The three drift-bottle endpoints share one path prefix; only gain returns a parsed
     * DriftBottle, and the other two reply with a String.
     */
    @POST("examination/diary/drift-bottle")
    fun driftBottle(@Body requestBody: RequestBody): Call<NewBaseBean<String>>

    @POST("examination/diary/drift-bottle/gain")
    fun gain(@Body requestBody: RequestBody): Call<NewBaseBean<DriftBottle>>

    @POST("examination/diary/drift-bottle/throw-away")
    fun throwAway(@Body requestBody: RequestBody): Call<NewBaseBean<String>>

    /**
     * The white-noise items come back as a list of Noise.
     */
    @POST("commonresource/resources/getWhiteNoise")
    fun getNoise(@Body requestBody: RequestBody):Call<NewBaseBean<List<Noise>>>

    /**
     * The weather forecast comes back as a single WeatherBean, not a list.
     */
    @POST("commonresource/weather/getWeatherForecast")
    fun getWeatherForecast(@Body requestBody: RequestBody):Call<NewBaseBean<WeatherBean>>

}
