/*
 * Reuses the WebView screen of ServiceH5Activity and only changes the address it loads.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.tool.AppConst

/** The filing record's page (AppConst.F_BeianUrl). */
class BeianUrlActivity : ServiceH5Activity() {
    override fun url(): String = AppConst.F_BeianUrl
}
