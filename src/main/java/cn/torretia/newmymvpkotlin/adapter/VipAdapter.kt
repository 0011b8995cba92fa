/*
 * Binds membership price options and highlights one selected option. selectedPosition starts at 0,
 * so the first item is highlighted until the user taps another. A tap stores that position and
 * rebinds every row, so only the tapped row keeps the highlight colours and background. The tap is
 * then passed on through sendOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.publicdata.PublicVipData
import cn.torretia.newmymvpkotlin.databinding.ItemVipBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

class VipAdapter(dataList: List<PublicVipData>, itemDataOnClick: ItemDataOnClick<PublicVipData>):
    BaseAdapter<PublicVipData, ItemVipBinding>(dataList, itemDataOnClick) {
    private var selectedPosition = 0
    private var view: View? = null
    override fun setDataView(binding: ItemVipBinding, data: PublicVipData, position: Int) {
        // Styles row 0 as selected. The selectedPosition branch below then sets its final look on
        // every bind.
        if (position == 0) {
            view = binding.itemRoot
            binding.itemRoot.setBackgroundResource(R.mipmap.img_xxzz)
            binding.tvDisPrice.setTextColor(Color.parseColor("#EA5F75"))
            binding.icon.setTextColor(Color.parseColor("#EA5F75"))
        }

        binding.tvItemTitle.text = data.title
        binding.tvDisPrice.text = data.disPrice.toString()
        binding.tvOrgPrice.text = "原价￥ "+data.orgPrice

        // setFlags replaces the whole flag set, so only the second call's strike-through plus
        // anti-alias remains.
        val tvpaint: Paint = binding.tvOrgPrice.getPaint()
        tvpaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvpaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG); //中划线 + 防锯齿

        // The position and data are captured at bind time. notifyDataSetChanged makes all rows
        // restyle against the new selection before the click is forwarded.
        binding.root.setOnClickListener {
                view ->
            selectedPosition = position
            notifyDataSetChanged()
            sendOnClick(view, position, data)
        }
        if (selectedPosition == position){
            binding.tvDisPrice.setTextColor(Color.parseColor("#EA5F75"));
            binding.icon.setTextColor(Color.parseColor("#EA5F75"));
            binding.itemRoot.setBackgroundResource(R.mipmap.img_xxzz)
        } else {
            binding.tvDisPrice.setTextColor(Color.parseColor("#111111"))
            binding.icon.setTextColor(Color.parseColor("#111111"))
            binding.itemRoot.setBackgroundResource(R.mipmap.img_wexzo)
        }

    }
}
