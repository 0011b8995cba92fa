/*
 * Runs the number lock in one of two modes chosen by an intent extra: setting a new code, or
 * checking the stored one. The lock view reports each finished entry through onComplete, which
 * initData routes to setCode or checkCode. Setting needs two equal entries, held across calls in
 * firstCode. Checking compares the entry with MyUtils.getNumLockPassword and opens MainActivity on
 * a match.
 */
package cn.torretia.newmymvpkotlin.activity

import android.content.Intent
import cn.torretia.newmymvpkotlin.MainActivity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.config.PreferenceConfig
import cn.torretia.newmymvpkotlin.databinding.ActivityNumLockBinding
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.fragment.MyFragment
import cn.torretia.newmymvpkotlin.tool.MyUtils
import cn.torretia.newmymvpkotlin.tool.showToast

/**
 * The number lock. With the extra "isSetting" a new code is entered twice, stored and the lock
 * turned on (event 101 tells MyFragment); otherwise the stored code lets the user on to MainActivity.
 */
class NumberLockActivity : BaseActivity<ActivityNumLockBinding>() {
    private var isSetting = false
    /**
     * Null means the first entry is awaited. A mismatch resets it, so the user starts over with
     * two fresh entries.
     */
    private var firstCode: String? = null

    override fun initData() {
        isSetting = intent.getBooleanExtra("isSetting", false)
        binding.tvInputState.setText(if (isSetting) R.string.lock_new else R.string.lock_input)
        binding.numLock.onComplete = { if (isSetting) setCode(it) else checkCode(it) }
    }

    private fun setCode(code: String) {
        val first = firstCode
        if (first == null) {
            firstCode = code
            binding.tvInputState.setText(R.string.lock_again)
        } else if (first != code) {
            firstCode = null
            binding.tvInputState.setText(R.string.lock_mismatch)
        } else {
            // Both the stored code and the switch are written here, and SplashActivity requires
            // both before it shows the lock.
            PreferenceConfig.setKeyValue("cipher_number", code)
            MyUtils.setOpenNumLockWindow(true)
            EventBus.postData(true, MyFragment::class.java.name, eventNumber = 101)
            showToast(getString(R.string.lock_set))
            finish()
        }
    }

    private fun checkCode(code: String) {
        if (code == MyUtils.getNumLockPassword()) {
            startActivity(Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            finish()
        } else {
            binding.tvInputState.setText(R.string.lock_wrong)
        }
    }
}
