/*
 * Lists member goods and pays for the selected one. onCreate shows the current state, binds the
 * adapter, then requests the goods; when they arrive the first one is preselected, so paying works
 * without a tap. pay sends the token and the goods id. On success the user record is reloaded
 * through PublicUserHttpApiTool.info and the state text is redrawn from it; on failure the text
 * says payment did not finish.
 */
package cn.torretia.newmymvpkotlin

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.adapter.VipAdapter
import cn.torretia.newmymvpkotlin.api.publicapi.PublicApiConst
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRequsetCallBack
import cn.torretia.newmymvpkotlin.api.publicapi.PublicRetrofitManager
import cn.torretia.newmymvpkotlin.api.publicapi.PublicUserHttpApiTool
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.alipay.PublicWxPayInfo
import cn.torretia.newmymvpkotlin.data.publicdata.PublicVipData
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.showToast

/**
 * Membership: the member goods from the server; paying creates an order for the chosen one. Only
 * a paid order makes a member (the user is then reloaded from the server).
 */
class VipActivity : AppCompatActivity() {

    private val goods = ArrayList<PublicVipData>()
    /**
     * Set by row taps and by the goods answer, which picks the first item.
     */
    private var selected: PublicVipData? = null
    private lateinit var tvState: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip)
        tvState = findViewById(R.id.tv_vip_state)
        showState()
        val rvVip = findViewById<RecyclerView>(R.id.rv_vip)
        rvVip.layoutManager = LinearLayoutManager(this)
        rvVip.adapter = VipAdapter(goods, ItemDataOnClickCustom { _, _, data -> selected = data })
        findViewById<View>(R.id.iv_vip_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_vip_pay).setOnClickListener { pay() }
        PublicRetrofitManager.getApiRequest().getVipGoods(PublicApiConst.getRequestBody(PublicApiConst.getBaseHaMap()))
            .enqueue(PublicRequsetCallBack<List<PublicVipData>>({
                goods.addAll(it)
                selected = goods.firstOrNull()
                rvVip.adapter?.notifyDataSetChanged()
            }, { showToast(it) }))
    }

    private fun showState() {
        // Status "2" is the member state here, as it is in EditorBackgroundAdapter's badge check.
        tvState.text = if (AppClient.userData.status == "2") "您已是会员" else "您还不是会员"
    }

    private fun pay() {
        // With no selection (goods not loaded yet, or an empty list) the tap returns silently.
        val data = selected ?: return
        val map = PublicApiConst.getBaseHaMap()
        map["token"] = AppClient.userData.token
        map["goodsId"] = data.id
        PublicRetrofitManager.getApiRequest().payWx(PublicApiConst.getRequestBody(map))
            .enqueue(PublicRequsetCallBack<PublicWxPayInfo>({
                // The member status comes from the reloaded user, not from this answer; showState
                // runs once info calls back.
                PublicUserHttpApiTool.info(TFInterfaceCustom { showState() })
            }, {
                tvState.text = "支付未完成：$it，您还不是会员"
                showToast(it)
            }))
    }
}
