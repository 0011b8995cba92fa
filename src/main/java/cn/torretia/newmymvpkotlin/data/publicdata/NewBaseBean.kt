package cn.torretia.newmymvpkotlin.data.publicdata

/**
 * Every answer of the app's servers: code 200 with data, or another code with msg saying why.
 */
data class NewBaseBean<T>(val code: Int, val msg: String, val data: T)
