/*
 * Forwards the view, position and data to the lambda, so a Kotlin caller needs no object
 * expression.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.view.View

/**
 * ItemDataOnClick made from a lambda.
 */
class ItemDataOnClickCustom<T>(private val call: (View, Int, T) -> Unit) : ItemDataOnClick<T> {
    override fun onClick(view: View, position: Int, data: T) = call(view, position, data)
}
