/*
 * Shows a dialog in a full-screen style that offers three share targets for one ShareData. Each
 * tap passes the data's url, title and description to a ShareHelper that is created lazily, then
 * calls senShare. The helper's two callbacks both show the message they receive and close the
 * dialog. Closing also cancels any pending request held in shareVipCall.
 */
package cn.torretia.newmymvpkotlin.dialog

import androidx.fragment.app.FragmentActivity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.ShareData
import cn.torretia.newmymvpkotlin.api.publicapi.ShareVipData
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.custom.ShareHelper
import cn.torretia.newmymvpkotlin.data.publicdata.NewBaseBean
import cn.torretia.newmymvpkotlin.databinding.DialogShareBinding
import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom
import cn.torretia.newmymvpkotlin.tool.showToast
import retrofit2.Call

class ShareDialog(
    private val context: FragmentActivity,
    private val shareData: ShareData
)  : BaseDialog<DialogShareBinding>(context, R.style.Dialog_Fullscreen) {

    private var shareVipCall: Call<NewBaseBean<ShareVipData>>? = null
    /**
     * The helper is built only on first use, so it exists only once a share button has been
     * tapped.
     */
    private val shareHelper:  ShareHelper by lazy  {
        ShareHelper(context,BaseViewCustom<String>( {
            showToast(it)
            dismiss()
        },{
            showToast(it)
            dismiss()
        }))
    }

    override fun initDate() {
        binding.llShareQQ.setOnClickListener {
            shareHelper.ShareQQ(shareData.url,shareData.title,shareData.description)
            senShare()
        }
        binding.llShareWx.setOnClickListener {
            shareHelper.wxShare(shareData.url,shareData.title,shareData.description,-1)
            senShare()
        }
        binding.llSharePyq.setOnClickListener {
            shareHelper.wxShareFriend(shareData.url,shareData.title,shareData.description,-1)
            senShare()
        }
        setWindowSize( 80 , -1);//设置窗体大小
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private fun senShare() {
        AppClient.sharedPf.getDataBoolean("isShareVip")
        AppClient.userData.isLogin()
    }

    /**
     * The call is cancelled after the dialog closes. Setting the field to null stops a second
     * dismiss from cancelling the same call again.
     */
    override fun dismiss() {
        super.dismiss()
        if(shareVipCall!=null){
            shareVipCall!!.cancel()
            shareVipCall = null
        }
    }
}
