/*
 * Picks both the page and the title from one boolean extra. url() sets the title as a side step
 * because ServiceH5Activity calls it during onCreate.
 */
package cn.torretia.newmymvpkotlin.activity

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.tool.AppConst

/** The user agreement when the flag is true, else the privacy policy. */
class AgreementActivity : ServiceH5Activity() {
    override fun url(): String {
        val user = intent.getBooleanExtra(BaseActivity.FLAG, false)
        title = if (user) "用户协议" else "隐私政策"
        return if (user) AppConst.userUrl else AppConst.privateUrl
    }
}
