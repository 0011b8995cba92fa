/*
 * ItemDataOnClickCustom implements this by wrapping a lambda.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.view.View

/**
 * A tap on a list row: the row's view, its position and its data.
 */
interface ItemDataOnClick<T> {
    fun onClick(view: View, position: Int, data: T)
}
