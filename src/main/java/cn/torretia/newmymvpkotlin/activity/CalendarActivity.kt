/*
 * Shows a month calendar that marks days holding diaries, with a list of diaries underneath. On
 * start, and again on each date selection, setRecordFlags queries LitePal for the whole month into
 * diaryBeans and turns those rows into marks on the calendar view. getDiaryBeanInSelectedDay runs
 * a separate one-day query, fills the adapter and switches between the list and the empty label.
 * initialRecyclerView has to run before any list update, because the adapter is dereferenced with
 * !!. The activity registers with EventBus in initData and unregisters in onDestroy; messages from
 * other screens patch a single row or trigger a full reload.
 */
package cn.torretia.newmymvpkotlin.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.adapter.DiaryListItemAdapter
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.bean.DiaryBean
import cn.torretia.newmymvpkotlin.config.DataOperatMessage
import cn.torretia.newmymvpkotlin.custom.DialogManager
import cn.torretia.newmymvpkotlin.databinding.ActivityCalendarBinding
import cn.torretia.newmymvpkotlin.tool.DateUtils
import cn.torretia.newmymvpkotlin.tool.MyUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class CalendarActivity : BaseActivity<ActivityCalendarBinding>(),
    CalendarView.OnCalendarSelectListener {

    private var layoutManager: LinearLayoutManager? = null
    var diaryItemAdapter: DiaryListItemAdapter? = null

    private var selectedCalendar: Calendar? = null
    private var diaryBeans: MutableList<DiaryBean> = ArrayList()

    override fun initData() {
        EventBus.getDefault().register(this)
        setOnClickListener(binding.flCurrent,binding.ivBackBtn,binding.btnAdd,binding.tvMonth)
        binding.calendarView.setOnCalendarSelectListener(this)

        // 设置当前日期
        selectedCalendar = binding.calendarView.selectedCalendar
        // The view's month is 1-based, so March shows as "2024年3月".
        binding.tvMonth.text ="${selectedCalendar!!.year}年${selectedCalendar!!.month}月"
        binding.tvCurrentDay.text= binding.calendarView.curDay.toString()
        initialRecyclerView()
        setRecordFlags()
        // This runs after setRecordFlags, so the first list shows the whole month's diaries rather
        // than only the selected day's.
        getDiaryData()
    }

    private fun getDiaryData() {
        diaryItemAdapter!!.clearAndAddDiaryBeans(diaryBeans)
        if (diaryBeans.size == 0) {
            binding.emptyContent.tvNoDiary.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyContent.tvNoDiary.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        when (v.id) {
            binding.flCurrent.id -> {
                binding.calendarView.scrollToCurrent()
            }
            binding.ivBackBtn.id -> {
                finish()
            }
            binding.btnAdd.id -> {
                val bundle = Bundle()
                val calendar = binding.calendarView.selectedCalendar
                bundle.putString(
                    "diary_date",
                    DateUtils.getSplitDateStr(calendar.year, calendar.month - 1, calendar.day)
                )
                MyUtils.startActivity(this, DiaryEditActivity::class.java, bundle)
            }
            binding.tvMonth.id -> {
                DialogManager.CalendarTime(
                    activity, object : DialogManager.OnDialogListeners {
                        override fun clickFirm(`object`: Any) {
                            binding.tvMonth.text="0"
                            // The dialog result is a "yyyy年MM月" string, which is parsed into a
                            // java.util.Calendar. That Calendar drives both the list query and the
                            // scroll target.
                            val calendar = DateUtils.getStrDateToCalendar(`object`.toString(), "yyyy年MM月")
                            getDiaryBeanInSelectedDay(DateUtils.getSplitDateStr(calendar))
                            binding.calendarView.scrollToCalendar(
                                calendar[java.util.Calendar.YEAR],
                                calendar[java.util.Calendar.MONTH] + 1, calendar[java.util.Calendar.DAY_OF_MONTH], true
                            )
                        }
                        override fun clickCancel(`object`: Any) {}
                    }
                )
            }
        }
    }

    fun initialRecyclerView() {
        // 初始化适配器和布局管理器
        diaryItemAdapter = DiaryListItemAdapter(this)
        diaryItemAdapter!!.setCalendar(true)
        layoutManager = LinearLayoutManager(this)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL

        // 设置 RecyclerView 的属性
        binding.recyclerView.requestFocus()
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = diaryItemAdapter
    }

    private fun setRecordFlags() {
        val year = selectedCalendar!!.year
        val month = selectedCalendar!!.month
        // 获取整月日记
        getDiaryInSelectMonth(year, month)
        // 更新日历记录标记
        updateSchemeCalendar(year, month)
    }

    /**
     * 获取整月日记
     */
    private fun getDiaryInSelectMonth(year: Int, month: Int) {
        val startDate = DateUtils.getSplitDateStr(year, month - 1, 1)
        // Both bounds use <=, so the range runs from day 1 through day 31 of the month. Rows with
        // deletedState 1 are left out.
        val endDate = DateUtils.getSplitDateStr(year, month - 1, 31)

        val diaries = LitePal.where(
                "DATE(createDate) >= DATE(?) AND DATE(createDate) <= DATE(?) AND deletedState != 1", startDate, endDate
                ).order("createDate desc").find(DiaryBean::class.java, false)

        // This replaces the list object instead of filling the existing one. updateSchemeCalendar
        // and getDiaryData read the new list.
        diaryBeans = diaries
    }

    /**
     * 更新日历单元标记（每日日记标记）
     */
    private fun updateSchemeCalendar(year: Int, month: Int) {
        // The map keys are the toString of a marker Calendar, and the values are equal Calendars
        // built from the same inputs. Diaries on the same day therefore build the same inputs
        // again.
        val schemeMap: MutableMap<String?, Calendar?> = HashMap()
        for (i in diaryBeans.indices) {
            val diaryBean: DiaryBean = diaryBeans.get(i)
            val diaryDateStr = diaryBean.createDate

            val calendar = java.util.Calendar.getInstance()
            // Only the day of month is taken from createDate. Year and month come from the
            // parameters, which match because the query is limited to that month.
            calendar.time = DateUtils.getDate(diaryDateStr)

            val scheme: String = getSchemeCalendar(
                    year, month, calendar[java.util.Calendar.DATE], resources.getColor(R.color.colorPrimary), "记"
            ).toString()
            // 将 Scheme 对象放入 schemeMap 中
            schemeMap.put(scheme, getSchemeCalendar(
                    year, month, calendar[java.util.Calendar.DATE], resources.getColor(R.color.colorPrimary), "记"
                )
            )
        }
        // 更新日历对象的记录标记
        binding.calendarView.setSchemeDate(schemeMap)
    }

    /**
     * 构建单个记录标记对象
     * @return SchemeCalendar
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        // Besides schemeColor and scheme, the marker holds two scheme entries: a
        // default-constructed one and one with the primary color and the text "记".
        calendar.addScheme(Calendar.Scheme())
        calendar.addScheme(resources.getColor(R.color.colorPrimary), "记")
        return calendar
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataOperatMessage(message: DataOperatMessage) {
        // Codes 3 and 5 replace the single adapter row at message.position in place. Code 2
        // rebuilds the month marks and re-queries the selected day. All other codes are ignored.
        if (message.code == 3 || message.code == 5) {
            diaryItemAdapter!!.updateDiaryBean(message.diaryBean, message.position)
        } else if (message.code == 2) {
            setRecordFlags()
            getDiaryBeanInSelectedDay(DateUtils.getSplitDateStr(selectedCalendar!!.year, selectedCalendar!!.month - 1, selectedCalendar!!.day))
        }
    }

    override fun onDestroy() {
        // This pairs with register in initData. Without it, EventBus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 月历事件监听
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }
    /**
     * Each selection rereads the selected date, reloads that day's list, updates the header and
     * re-queries the month marks, even when the month has not changed. calendar is assumed
     * non-null.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        selectedCalendar = binding.calendarView.selectedCalendar
        setDateInfo(calendar!!)
        //根据月历当前选择日期获取日记列表
        getDiaryBeanInSelectedDay(DateUtils.getSplitDateStr(calendar.year, calendar.month - 1, calendar.day))

        binding.tvMonth.text = selectedCalendar!!.year.toString() + "年" + selectedCalendar!!.month + "月"
        setRecordFlags()
    }

    /**
     * 记录选中日期
     */
    private fun setDateInfo(calendar: Calendar){
        // This overwrites the value read from calendarView.selectedCalendar just before with the
        // calendar passed to the callback.
        selectedCalendar = calendar
    }

    /**
     * 通过选定日获取日记列表
     * @param date 指定日期
     */
    private fun getDiaryBeanInSelectedDay(date: String) {
        // "==" is SQLite equality, so this matches rows whose createDate falls on the given day,
        // with deleted rows excluded and the newest first.
        val diaries: MutableList<DiaryBean> = LitePal.where("DATE(createDate) == DATE(?) AND deletedState != 1", date).order("createDate desc").find(DiaryBean::class.java, false)
        diaryItemAdapter!!.clearAndAddDiaryBeans(diaries)
        // An empty result hides the RecyclerView and shows tvNoDiary, the same toggle that
        // getDiaryData applies to the month list.
        if (diaries.size == 0) {
            binding.emptyContent.tvNoDiary.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyContent.tvNoDiary.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
