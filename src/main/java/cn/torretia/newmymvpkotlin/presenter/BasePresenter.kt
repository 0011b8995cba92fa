/*
 * startGetData makes the model on its first call and reuses it after that. Each time, it sets the
 * model's listener to the current view and calls getData with an empty map. If view is still null,
 * the results are dropped.
 */
package cn.torretia.newmymvpkotlin.presenter

import cn.torretia.newmymvpkotlin.model.BaseModel

/**
 * Runs the model that getBaseModel supplies (made on first use) and passes its results to view.
 */
abstract class BasePresenter<T> {

    var view: BaseModel.Listener<T>? = null
    private var model: BaseModel<T>? = null

    abstract fun getBaseModel(): BaseModel<T>

    fun startGetData() {
        val m = model ?: getBaseModel().also { model = it }
        m.listener = view
        m.getData(HashMap())
    }

    /** The view is going away: its requests are cancelled and nothing more reaches it. */
    fun detachView() {
        view = null
        model?.listener = null
        model?.cancelCalls()
    }
}
