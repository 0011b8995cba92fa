/*
 * Binds one day per cell from dataList and colours it against the shown month and today. The
 * colour checks run in order, so today wins over the month test: today shown among a neighbouring
 * month's days still gets today's colour. A tap hands the cell's position and day to
 * itemDataOnClick.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.databinding.ItemChildTimeBinding
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.nlf.calendar.Solar

/**
 * Day cells of CalendarView: the days of monthDay's month in black, the neighbouring months' days
 * in grey, today in bold colour.
 */
class CalendarAdapter(
    private val monthDay: Solar,
    private val dataList: List<Solar>,
    private val itemDataOnClick: ItemDataOnClick<Solar>
) : RecyclerView.Adapter<CalendarAdapter.ViewHolder>() {

    private val today = Solar()

    class ViewHolder(val binding: ItemChildTimeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemChildTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = dataList[position]
        // Days are compared by their toYmd strings, so only the date counts, not the time of day.
        val isToday = day.toYmd() == today.toYmd()
        holder.binding.tvTimeDay.apply {
            text = day.day.toString()
            setTextColor(
                when {
                    isToday -> Color.parseColor("#A062B7")
                    // Both year and month must match, so the same month number in another year
                    // counts as neighbouring.
                    day.year == monthDay.year && day.month == monthDay.month -> Color.BLACK
                    else -> Color.parseColor("#CCCCCC")
                }
            )
            typeface = if (isToday) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setOnClickListener { itemDataOnClick.onClick(it, position, day) }
        }
    }

    override fun getItemCount() = dataList.size
}
