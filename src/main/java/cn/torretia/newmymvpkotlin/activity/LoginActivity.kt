/*
 * Logs in on a button tap, and its companion offers login and keepUser to other screens. login
 * posts the base parameters. The answer's LoginData goes through keepUser, which makes it the
 * app's user, saves it and tells MyFragment to redraw; only then does the callback hear true.
 * SettingActivity also uses keepUser for the record the server returns on logout or cancel.
 */
package cn.torretia.newmymvpkotlin.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.fragment.MyFragment
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.showToast

/** Logs in through the server's login, then closes. */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        findViewById<android.view.View>(R.id.btn_login).setOnClickListener {
            // Only success closes the screen. On failure login has already toasted the reason, so
            // the screen stays open for another try.
            login(TFInterfaceCustom {
                if (it) {
                    showToast("登录成功")
                    finish()
                }
            })
        }
    }

    companion object {
        /** Logs in and keeps the user; the callback hears whether that worked (else a toast tells why). */
        fun login(call: TFInterfaceCustom<Boolean>) {
            PublicRetrofitManager.getApiRequest().login(PublicApiConst.getRequestBody(PublicApiConst.getBaseHaMap()))
                .enqueue(PublicRequsetCallBack<LoginData>({
                    keepUser(it)
                    call.tfChoose(true)
                }, {
                    showToast(it)
                    call.tfChoose(false)
                }))
        }

        /** Makes user the app's user record (with this device's id), keeps it and redraws the 我的 page. */
        fun keepUser(user: LoginData) {
            // The device id is copied from the old record before it is replaced, so it carries
            // over across login and logout.
            user.my_device_id = AppClient.userData.my_device_id
            AppClient.userData = user
            user.save()
            EventBus.postData(0, MyFragment::class.java.name)
        }
    }
}
