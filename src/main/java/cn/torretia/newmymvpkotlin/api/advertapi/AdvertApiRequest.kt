package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

//广告API接口

interface AdvertApiRequest {

    //应用设置（客服、备案号、广告次数）
    @POST("advert/getAppSet")
    fun getAppSet(@Body map: HashMap<String, Any>): Call<NewBaseBean<AdvertAppSet>>

    //广告位列表
    @POST("advert/getSpAdData")
    fun getSpAdData(@Body map: HashMap<String, Any>): Call<NewBaseBean<List<AdvertData>>>

    //广告展示、点击上报（FhadClickRateModel 的 JSON）
    @FormUrlEncoded
    @POST("advert/postInfoView")
    fun postInfoView(@Field("json") json: String): Call<NewBaseBean<Any?>>
}
