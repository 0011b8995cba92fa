/*
 * Binds parallel lists of icon resources and titles by position. titles decides the row count, so
 * heads must hold at least as many entries. As an EventBusInterface receiver it ignores the
 * event's contents and rebinds every row whenever an event arrives.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.eventbustool.EventBusInterface
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom

/**
 * The 我的 list: one row per icon and title; a tap reports the row's position and title. Any post
 * of the app's EventBus to this class redraws the rows.
 */
class MyAdapter(
    private val heads: List<Int>,
    private val titles: List<String>,
    private val onClick: ItemDataOnClickCustom<String>
) : RecyclerView.Adapter<MyAdapter.Holder>(), EventBusInterface {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_item_my_icon)
        val title: TextView = view.findViewById(R.id.tv_item_my_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_my, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.icon.setImageResource(heads[position])
        holder.title.text = titles[position]
        // The tap reports the title as well as the position, so the handler can branch on either
        // one.
        holder.itemView.setOnClickListener { onClick.onClick(it, position, titles[position]) }
    }

    override fun getItemCount() = titles.size

    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        notifyDataSetChanged()
    }
}
