/*
 * Fills the about screen with a fixed version label, two links that open AgreementActivity, and a
 * filing row that opens BeianUrlActivity and is hidden when AppConst.F_BeianCode is empty.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.databinding.ActivityAboutBinding
import cn.torretia.newmymvpkotlin.tool.AppConst

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun initData() {
        binding.tvServerCode.text = "版本号:9.7.8"
        setOnClickListener(binding.tvPrivateUrl, binding.tvUserUrl)
        binding.beian.setOnClickListener { startActivity(BeianUrlActivity::class.java, true) }
        if (AppConst.F_BeianCode.isEmpty()) {
            binding.beian.visibility=View.GONE
        }
        binding.beianCode.setText( AppConst.F_BeianCode)
    }
    override fun onMyClick(v: View) {
        super.onMyClick(v)
        // Only tvPrivateUrl and tvUserUrl are registered, so the flag is true for the user link
        // and false for the private one.
        startActivity(AgreementActivity::class.java, v.id == binding.tvUserUrl.id)
    }

    override fun initOnclick() { }

}
