/*
 * Shows one month's diaries in a swipeable list and lets the user delete them. initData registers
 * with EventBus, builds the RecyclerView and adapter, then fills the list from the DiaryGroupBean
 * in the intent extras and titles it with the year and month of the first entry. Swiping a row
 * reveals a menu item that opens a confirmation dialog. Confirming marks the diary deleted,
 * removes its row and posts a DataOperatMessage with code 1. Incoming messages with code 3 or 5
 * update a row in place, and the EventBus registration made in initData is undone in onDestroy.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.adapter.DiaryListItemAdapter
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.bean.DiaryBean
import cn.torretia.newmymvpkotlin.bean.DiaryGroupBean
import cn.torretia.newmymvpkotlin.config.DataOperatMessage
import cn.torretia.newmymvpkotlin.databinding.ActivityDiaryListBinding
import cn.torretia.newmymvpkotlin.dialog.MyDialog
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener
import cn.torretia.newmymvpkotlin.tool.DateUtils

import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiaryMonthListActivity: BaseActivity<ActivityDiaryListBinding>() {
    var diaryListItemAdapter: DiaryListItemAdapter?=null
    private var calendar: Calendar? = null
    private var layoutManager: LinearLayoutManager? = null
    private var diaryBeans: List<DiaryBean> = ArrayList()

    override fun initData() {
        EventBus.getDefault().register(this)
        calendar = Calendar.getInstance()
        // This must run before showDiaryBeans, which dereferences the adapter with !!.
        initialRecyclerView()
        val extras = intent.extras
        if (extras != null) {
            val diaryGroup = extras.getSerializable("diary_array") as DiaryGroupBean
            // With no extras or an empty group, calendar keeps the current time, so the title
            // shows the current month and the list stays empty.
            if (diaryGroup.diaryBeans.size > 0) {
                diaryBeans = diaryGroup.diaryBeans
                // The title month comes only from the first diary's createDate, parsed with the
                // yyyy-MM-dd pattern.
                calendar = DateUtils.getStrDateToCalendar(
                    diaryGroup.diaryBeans[0].createDate,
                    "yyyy-MM-dd"
                )
                showDiaryBeans()
            }
        }
        // Calendar.MONTH is zero-based, so plus(1) turns a stored 2 into the displayed 3 for
        // March.
        binding.tvDiaryYearMonth.setText("${calendar?.get(Calendar.YEAR)}年${calendar?.get(Calendar.MONTH)?.plus(1)}月")

    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataOperatMessage(message: DataOperatMessage) {
        // Only codes 3 and 5 are handled here. The adapter is always set by this point because
        // initData creates it.
        if (message.code == 3 || message.code == 5) diaryListItemAdapter!!.updateDiaryBean(message.diaryBean, message.position)
    }

    override fun onDestroy() {
        // Unregistering stops EventBus from delivering further messages to this destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    fun initialRecyclerView(){
        diaryListItemAdapter = DiaryListItemAdapter(this)
        layoutManager = LinearLayoutManager(this)
        layoutManager!!.orientation = RecyclerView.VERTICAL

        val recyclerView = binding.recyclerView

        recyclerView.requestFocus()
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = layoutManager
        createSwipMenu()
        recyclerView.setAdapter(diaryListItemAdapter)
    }

    /**
     * 创建左滑菜单
     * */
    private fun createSwipMenu() {

        val swipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
            val itemWidth =
                resources.getDimensionPixelOffset(
                    R.dimen.dp_80
                )
            val item = SwipeMenuItem(this)
                .setImage(R.mipmap.icon_sch).setWidth(itemWidth).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            // Every row gets the same single delete item, whatever its view type.
            rightMenu.addMenuItem(item)
        }

        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        binding.recyclerView.setSwipeMenuItemClickListener(menuItemClickListener)
    }
    /**
     * This property initializer runs during construction, so the listener already exists when
     * createSwipMenu passes it on from initData.
     */
    private val menuItemClickListener = SwipeMenuItemClickListener { menuBridge ->


                menuBridge.closeMenu()
                // The menu is closed before the dialog opens. Deletion happens only through the
                // confirm button, and the cancel button has a null listener, so cancelling just
                // dismisses the dialog.
                MyDialog.newInstance("提示", 0, "确定要删除日记吗？")
                    .setOutCancel(true)
                    .setGravity(Gravity.CENTER)
                    .setCancel("暂不删除",null)
                    .setConfirm("确认",
                        object : OnDialogClickListener {
                            override fun onClick(v: View) {
                                deleteADiary(menuBridge)
                            }
                        }
                    )
                    .show(
                        supportFragmentManager
                    )


    }

    /**
     * 删除某个日记
     * @param menuBridge SwipeMenuBridge
     */
    private fun deleteADiary(menuBridge: SwipeMenuBridge) {
        // The row position is read from the bridge when the user confirms, not when the menu
        // opens.
        val position = menuBridge.adapterPosition
        val deleteBean: DiaryBean =
            diaryListItemAdapter!!.getDiaryBean(position)

        // The diary is soft-deleted. Its deletedState flag is set to 1 and the change is persisted
        // under the bean's id, instead of the record being removed.
        deleteBean.deletedState = 1
        deleteBean.update(deleteBean.id)
        diaryListItemAdapter!!.deleteDiaryBean(position)
        showOrHideNoContentHint()
        // Code 1 tells other subscribers that a diary was deleted.
        EventBus.getDefault().post(DataOperatMessage(1))
    }

    private fun showDiaryBeans() {
        diaryListItemAdapter!!.clearAndAddDiaryBeans(diaryBeans)
        showOrHideNoContentHint()
    }


    /**
     * 日记列表为空时显示提示
     */
    private fun showOrHideNoContentHint() {
        if (diaryListItemAdapter == null) {
            return
        }
        // When the list is empty, the year-month text is shown. When there are any rows, it is set
        // to GONE.
        if (diaryListItemAdapter!!.itemCount == 0) {
            binding.tvDiaryYearMonth.setVisibility(View.VISIBLE)
        } else {
            binding.tvDiaryYearMonth.setVisibility(View.GONE)
        }
    }
}
