/*
 * Sends feedback typed by the user. The button handler trims the text and refuses it when empty,
 * then posts it with the user's token on top of the base parameters. Success thanks the user and
 * closes; failure toasts the server's message and keeps the text for another try.
 */
package cn.torretia.newmymvpkotlin.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.publicdata.OpinionData
import cn.torretia.newmymvpkotlin.tool.showToast

/** Sends the written feedback to the server (postOpinion); empty text is refused. */
class OpinionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opinion)
        val etOpinion = findViewById<EditText>(R.id.et_opinion)
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            // Trimming first means text made only of spaces counts as empty and is refused.
            val content = etOpinion.text.toString().trim()
            if (content.isEmpty()) {
                showToast("请输入您的意见或建议")
                return@setOnClickListener
            }
            val map = PublicApiConst.getBaseHaMap()
            // The token ties the feedback to the current user record, whichever record keepUser
            // last set.
            map["token"] = AppClient.userData.token
            map["content"] = content
            PublicRetrofitManager.getApiRequest().postOpinion(PublicApiConst.getRequestBody(map))
                .enqueue(PublicRequsetCallBack<OpinionData>({
                    showToast("提交成功，感谢您的反馈")
                    finish()
                }, { showToast(it) }))
        }
    }
}
