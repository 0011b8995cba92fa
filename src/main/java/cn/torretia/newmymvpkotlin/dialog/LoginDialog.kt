/*
 * Changes WithdrawDialog's choice handling. Cancel only closes the dialog and never calls the
 * callback. Confirm starts LoginActivity.login, and only when that reports true does it run the
 * base choose(true), which closes the dialog and forwards true.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.LoginActivity
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom

/** Offers to log in; after a login through the server the callback hears true. */
class LoginDialog(context: Context) : WithdrawDialog(context, R.style.Dialog_Fullscreen) {
    override val title = "登录"
    override val content: String = context.getString(R.string.loginSplendid)
    override val sure = "一键登录"

    override fun choose(confirmed: Boolean) {
        if (!confirmed) {
            dismiss()
        } else {
            LoginActivity.login(TFInterfaceCustom { if (it) super.choose(true) })
        }
    }
}
