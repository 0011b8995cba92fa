/*
 * Shows a month calendar as a vertical layout: a row of weekday labels from Sunday to Saturday,
 * then a 7-column grid of Solar days. setCalendarData rebuilds dataList for a month and pads it
 * with days from the neighbouring months, so the grid starts on a Sunday and ends on a Saturday.
 * It then installs a new adapter. A horizontal swipe of more than 30 px moves to the previous or
 * next month, working from dataList[10]. Taps on a day reach the callback registered with
 * setToDayCall.
 */
package cn.torretia.newmymvpkotlin.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.adapter.CalendarAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import com.nlf.calendar.Solar
import java.util.Date
import kotlin.math.abs

class CalendarView : LinearLayout {
    /**
     * After setCalendarData, the size of dataList is always a multiple of 7, and index 0 is a
     * Sunday.
     */
    private val dataList = mutableListOf<Solar>()
    private lateinit var toDay: Solar

    private val titleLinearLayout by lazy { LinearLayout(context) }
    /**
     * Seven columns, so each grid row is one Sunday-to-Saturday week that lines up with the
     * header.
     */
    private val recyclerView by lazy {
        MyRecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 7)
        }
    }

    constructor(context: Context) : super(context) {
        this.addTitleView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.addTitleView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        this.addTitleView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        this.addTitleView()
    }


    private var dayCall: ((Solar) -> Unit)? = null

    private fun addTitleView() {
        orientation = VERTICAL
        // getWeek(-1) falls through to 日, so the labels run 日, 一 … 六. This matches Solar week
        // values 0 (Sunday) to 6 (Saturday).
        for (i in -1..5) { // 1 2 3 4 5 6 7周
            val textView = TextView(context).apply {
                text = getWeek(i)
                textSize = 12f
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#A062B7"))
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                    gravity = Gravity.CENTER
                    bottomMargin = 20
                }
            }
            titleLinearLayout.addView(textView)
        }

        addView(titleLinearLayout)
        addView(recyclerView)

        // Every constructor goes through here, so the view shows the current month as soon as it
        // is created.
        this.setCalendarData()
        recyclerView.setCall { }
    }


    // 更新日历数据
    fun setCalendarData(fromDate: Solar = Solar.fromDate(Date())) {
        dataList.clear()
        val firstDay = Solar(fromDate.year, fromDate.month, 1) // 本月1号
        // 本月1号不是周日时，先补上月末尾的日子
        // 假设 6 是错的值  得到值： 6 那么 拿 6 5 4 3 2 1 没必要拿0 0是当前月了
        if (firstDay.week != 0) {
            // Example: if the 1st is a Wednesday (week 3), i runs 3, 2, 1 and adds Sunday, Monday
            // and Tuesday of the previous month, in date order.
            for (i in firstDay.week downTo 1) {
                val nextDay = firstDay.next(-i)
                dataList.add(nextDay)
            }
        }

        // 加本月1号
        dataList.add(firstDay)

        // 加本月其余的
        for (i in 1 until 32) {
            val nextDay = firstDay.next(i)
            if (nextDay.year == firstDay.year && nextDay.month == firstDay.month) {
                dataList.add(nextDay)
            }
        }

        // The trailing fill has not been added yet, so this is the month's last day.
        val lastDay = dataList.last()
        if (lastDay.week != 6) {
            // 例如：最后一天是周一
            // 如果满足 大于0 到 6 - 1 即5 那么 1,2,3,4,5 都是下月的日期
            for (i in 1..(6 - lastDay.week)) {
                val nextDay = lastDay.next(i)
                dataList.add(nextDay)
            }
        }
        setAdapter(dataList)
    }

    private fun setAdapter(data: List<Solar>) {
        // data[10] always falls inside the shown month: at most 6 leading cells come before the
        // 1st, so index 10 is between the 5th and the 11th. The click lambda reads dayCall when it
        // fires, so a callback set later still applies.
        recyclerView.adapter = CalendarAdapter(data[10], data, ItemDataOnClickCustom<Solar> { _, _, day -> dayCall?.invoke(day) })
    }

    fun setToDayCall(dayCall: ((Solar) -> Unit)) {
        this.dayCall = dayCall
    }

    fun triggerToDay() {
        // Does nothing if no callback has been set. Otherwise it passes a new Solar() rather than
        // a cell from the grid.
        dayCall?.invoke(Solar())
    }

    private var downX = 0f
    private var downY = 0f
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (it.action == MotionEvent.ACTION_DOWN) {
                downX = it.x
                downY = it.y
            } else if (event.action == MotionEvent.ACTION_UP) {
                // 向右滑动的距离
                val offsetX = it.x - downX
                // Only horizontal distance counts. Example: down at x=100 and up at x=60 gives
                // -40, which is past 30, so the next month is shown. Starting from dataList[10]
                // keeps nextMonth relative to the month on screen.
                if (offsetX > 0) { // 上一月
                    if (offsetX > 30) {
                        val day = dataList[10].nextMonth(-1)
                        setCalendarData(day)
                    }
                } else {
                    if (abs(offsetX) > 30) { // 下一月
                        val day = dataList[10].nextMonth(1)
                        setCalendarData(day)
                    }
                }
                downX = 0f
                downY = 0f
            }
        }

        // Returning true for every event keeps the UP event coming after the DOWN, so the swipe
        // can be measured. It also means this view consumes all touches that reach it.
        return true
    }

    /**
     * Maps 0–5 to Monday–Saturday. Any other value gives Sunday.
     */
    private fun getWeek(pos: Int): String {
        return when (pos) {
            0 -> "一"
            1 -> "二"
            2 -> "三"
            3 -> "四"
            4 -> "五"
            5 -> "六"
            else -> "日"
        }
    }
}
