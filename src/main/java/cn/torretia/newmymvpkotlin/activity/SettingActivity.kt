/*
 * Handles logout and account cancellation the same way. A confirm dialog reports the choice, and
 * only a true choice sends the request. Both requests carry the current token, and their answer
 * record goes to LoginActivity.keepUser, so the app switches to it and the 我的 page redraws. A
 * toast then confirms and the screen closes; a failed request only toasts the message and the
 * screen stays.
 */
package cn.torretia.newmymvpkotlin.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.dialog.CancelExitDialog
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.showToast
import retrofit2.Call

/** Log out (server quit) and cancel the account (server cancel), each after its confirm dialog. */
class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<View>(R.id.tv_exit_login).setOnClickListener {
            CancelExitDialog(this).apply {
                setMyCall(TFInterfaceCustom { if (it) toGuest(PublicRetrofitManager.getApiRequest().quit(body()), "已退出登录") })
            }.show()
        }
        findViewById<View>(R.id.tv_cancel_account).setOnClickListener {
            WithdrawDialog(this, R.style.Dialog_Fullscreen).apply {
                setMyCall(TFInterfaceCustom { if (it) toGuest(PublicRetrofitManager.getApiRequest().cancel(body()), "账号已注销") })
            }.show()
        }
    }

    /**
     * Built when the dialog confirms, so it carries the token of the user at that moment.
     */
    private fun body() = PublicApiConst.getRequestBody(PublicApiConst.getBaseHaMap().apply { put("token", AppClient.userData.token) })

    /** The server answers the guest record, which becomes the app's user. */
    private fun toGuest(call: Call<NewBaseBean<LoginData>>, done: String) {
        // Both calls answer NewBaseBean<LoginData>, which is why one callback type serves both
        // quit and cancel.
        call.enqueue(PublicRequsetCallBack<LoginData>({
            LoginActivity.keepUser(it)
            showToast(done)
            finish()
        }, { showToast(it) }))
    }
}
