/*
 * A confirmation dialog built on R.layout.dialog_confirm. onCreate puts the three overridable
 * texts into the layout and sends both buttons to choose(). Subclasses change the wording by
 * overriding title, content and sure, or change the outcome by overriding choose().
 */
package cn.torretia.newmymvpkotlin.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom

/**
 * Asks to confirm cancelling the account; setMyCall's callback hears the choice.
 * CancelExitDialog and LoginDialog are the same dialog with their own texts.
 */
open class WithdrawDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    protected open val title = "注销账号"
    protected open val content = "注销后账号及其资料将被删除且无法恢复，确定注销吗？"
    protected open val sure = "确定注销"
    /**
     * Optional: when no callback is set, a choice only closes the dialog.
     */
    private var myCall: TFInterfaceCustom<Boolean>? = null

    fun setMyCall(call: TFInterfaceCustom<Boolean>) {
        myCall = call
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm)
        findViewById<TextView>(R.id.tv_confirm_title).text = title
        findViewById<TextView>(R.id.tv_confirm_content).text = content
        findViewById<TextView>(R.id.btn_confirm_sure).text = sure
        findViewById<TextView>(R.id.btn_confirm_sure).setOnClickListener { choose(true) }
        findViewById<TextView>(R.id.btn_confirm_cancel).setOnClickListener { choose(false) }
    }

    protected open fun choose(confirmed: Boolean) {
        // Closes the dialog first, then reports true for the confirm button and false for the
        // cancel button.
        dismiss()
        myCall?.tfChoose(confirmed)
    }
}
