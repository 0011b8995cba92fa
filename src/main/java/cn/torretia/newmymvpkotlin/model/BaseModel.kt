/*
 * BasePresenter sets listener and calls getData. A subclass reports through postSuccessful or
 * postMessage, and these do nothing while listener is null. Every Retrofit Call passed to addCall
 * is cancelled and forgotten by cancelCalls.
 */
package cn.torretia.newmymvpkotlin.model

import retrofit2.Call

/**
 * A model loads T (getData) and hands it, or an error message, to its listener; the calls it adds
 * are cancelled by cancelCalls.
 */
abstract class BaseModel<T> {

    /** Who hears a model's results (a presenter's view, such as BaseMVPFragment). */
    interface Listener<T> {
        fun getSuccessful(data: T)
        fun getMessage(message: String)
    }

    var listener: Listener<T>? = null
    private val calls = ArrayList<Call<*>>()

    open fun getData(map: HashMap<String, Any>) {
    }

    fun addCall(call: Call<*>) {
        calls.add(call)
    }

    fun cancelCalls() {
        calls.forEach { it.cancel() }
        calls.clear()
    }

    fun postSuccessful(data: T) {
        listener?.getSuccessful(data)
    }

    fun postMessage(message: String) {
        listener?.getMessage(message)
    }
}
