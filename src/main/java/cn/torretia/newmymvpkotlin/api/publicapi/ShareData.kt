/*
 * Holds the share fields that getShare returns; it is Serializable, so Java serialization can
 * write it.
 */
package cn.torretia.newmymvpkotlin.api.publicapi

import java.io.Serializable

data class ShareData(val icon: String,
                     val description: String,
                     val title: String,
                     val url: String):Serializable
