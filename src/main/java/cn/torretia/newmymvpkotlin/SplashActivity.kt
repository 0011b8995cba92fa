/*
 * Drives app start. The presenter fetches the data and answers through the two BaseModel.Listener
 * methods. On success the ad list is stored in AdvertDataType before AdvertOpen looks up the Open
 * place, and AdvertOpen's callback continues to openNext. A failure message skips the ad and goes
 * straight on. onDestroy detaches this view from the presenter.
 */
package cn.torretia.newmymvpkotlin

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.activity.NumberLockActivity
import cn.torretia.newmymvpkotlin.advermanager.AdvertDataType
import cn.torretia.newmymvpkotlin.advermanager.AdvertOpen
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.myinterface.TFInterface
import cn.torretia.newmymvpkotlin.presenter.SplashPresenter
import cn.torretia.newmymvpkotlin.tool.MyUtils

/**
 * The start: fetches the app settings and the ad places, lets AdvertOpen try the splash ad, then
 * opens the main screen (also when the server can't be reached), through the number lock when it is on.
 */
class SplashActivity : AppCompatActivity(), BaseModel.Listener<List<AdvertData>> {

    private val presenter = SplashPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        presenter.view = this
        presenter.startGetData()
    }

    override fun getSuccessful(data: List<AdvertData>) {
        AdvertDataType.advertDataList = data
        AdvertOpen(TFInterface { openNext() }, this, findViewById(R.id.fl_splash_ad)).showAdvertOpen("Open")
    }

    override fun getMessage(message: String) {
        openNext()
    }

    private fun openNext() {
        // Both the ad callback and the failure path call openNext. Once the activity is finishing,
        // a further call starts nothing.
        if (isFinishing) return
        // The lock screen is used only when the switch is on and a stored code exists. If the
        // switch is on but the code is empty, MainActivity opens directly.
        val locked = MyUtils.isOpenNumLockWindow() && MyUtils.getNumLockPassword().isNotEmpty()
        startActivity(Intent(this, if (locked) NumberLockActivity::class.java else MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
