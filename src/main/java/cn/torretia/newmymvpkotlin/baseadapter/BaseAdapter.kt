/*
 * Binds a list to rows through a subclass. onCreateViewHolder inflates the VB found in the
 * subclass's type arguments, onBindViewHolder hands each row's binding and item to setDataView,
 * and sendOnClick forwards taps to the injected listener.
 */
package cn.torretia.newmymvpkotlin.baseadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.torretia.newmymvpkotlin.base.inflateBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

/**
 * A list adapter whose rows are the ViewBinding VB named by the subclass; setDataView fills a row,
 * sendOnClick reports a tap to itemDataOnClick.
 */
abstract class BaseAdapter<T, VB : ViewBinding>(private val dataList: List<T>, private val itemDataOnClick: ItemDataOnClick<T>) :
    RecyclerView.Adapter<BaseAdapter.BindingHolder<VB>>() {

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    abstract fun setDataView(binding: VB, data: T, position: Int)

    fun sendOnClick(view: View, position: Int, data: T) {
        itemDataOnClick.onClick(view, position, data)
    }

    /**
     * parent gives the row its layout parameters without attaching it; each holder RecyclerView
     * requests is a new inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(inflateBinding(this, LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        setDataView(holder.binding, dataList[position], position)
    }

    /**
     * Read from dataList on each call; whoever changes that list must notify the adapter.
     */
    override fun getItemCount(): Int = dataList.size
}
