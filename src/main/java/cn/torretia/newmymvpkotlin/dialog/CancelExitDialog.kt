/*
 * Reuses WithdrawDialog's layout and its handling of the two buttons, replacing only the title,
 * message and confirm-button texts for logging out.
 */
package cn.torretia.newmymvpkotlin.dialog

import android.content.Context
import cn.torretia.newmymvpkotlin.R

/** Asks to confirm logging out; setMyCall's callback hears the choice. */
class CancelExitDialog(context: Context) : WithdrawDialog(context, R.style.Dialog_Fullscreen) {
    override val title = "退出登录"
    override val content = "确定退出当前账号吗？"
    override val sure = "退出"
}
