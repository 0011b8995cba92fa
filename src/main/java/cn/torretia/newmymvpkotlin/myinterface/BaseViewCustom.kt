/*
 * Each method only forwards to its lambda. The class does not implement BaseModel.Listener, so it
 * can't be used where a Listener is required.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**
 * A result listener made from two lambdas: one for the data, one for a message (error or notice).
 */
class BaseViewCustom<T>(private val successful: (T) -> Unit, private val message: (String) -> Unit) {
    fun getSuccessful(data: T) = successful(data)

    fun getMessage(message: String) = this.message(message)
}
