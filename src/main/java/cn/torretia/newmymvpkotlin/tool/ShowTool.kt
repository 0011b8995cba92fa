/*
 * Toast and log helpers callable from anywhere, since the toast uses the app context.
 */
package cn.torretia.newmymvpkotlin.tool

import android.util.Log
import android.widget.Toast
import cn.torretia.newmymvpkotlin.base.AppClient

/** A short toast of message over the app's context. */
fun showToast(message: String?) {
    Toast.makeText(AppClient.appContext, message, Toast.LENGTH_SHORT).show()
}

fun showLog(message: Any?) {
    // A null message logs as "null", since Kotlin's toString on a nullable receiver handles null.
    Log.d("newmymvpkotlin", message.toString())
}
