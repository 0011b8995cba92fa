/*
 * Searches stored diaries for a submitted query and lists the matches, newest first. initData
 * registers for EventBus messages, wires the back button, then sets up the search box and the
 * list. On each submit, search runs a LitePal LIKE query, narrows the rows through filterTag and
 * hands the result to the shared adapter. EventBus messages later patch single rows in place until
 * onDestroy unregisters.
 */
package cn.torretia.newmymvpkotlin.activity

import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torretia.newmymvpkotlin.adapter.DiaryListItemAdapter
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.bean.DiaryBean
import cn.torretia.newmymvpkotlin.config.DataOperatMessage
import cn.torretia.newmymvpkotlin.databinding.ActivitySearchBinding
import cn.torretia.newmymvpkotlin.tool.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class SearchActivity: BaseActivity<ActivitySearchBinding>() {
    /**
     * Created in initialRecyclerView. Used with !! in the submit listener and the event handler,
     * so those paths rely on initData having run first.
     */
    var diaryItemAdapter: DiaryListItemAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var diaryBeans: List<DiaryBean> = ArrayList()
    fun initialRecyclerView() {
        diaryItemAdapter = DiaryListItemAdapter(this)
        layoutManager = LinearLayoutManager(this)
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.requestFocus()
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = diaryItemAdapter
    }

    private fun initialSearchView() {
        binding.svDiarySearch.isSubmitButtonEnabled = true
        binding.svDiarySearch.setIconifiedByDefault(false)
        binding.svDiarySearch.isFocusable = true
        // The listener only fires on a user submit, after initData has also built the adapter, so
        // the !! below is reached with a non-null adapter.
        binding.svDiarySearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The key goes to the adapter before the new rows, so it is already set when they
                // are bound.
                diaryItemAdapter!!.setSearchKey(query)
                search(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
        // These two calls strip the underline from the query plate and the submit area.
        removeBottomLineOfSearch("mSearchPlate")
        removeBottomLineOfSearch("mSubmitArea")
    }

    // Clears the background (underline) of an internal SearchView part via reflection
    private fun removeBottomLineOfSearch(name: String) {
        val cls: Class<*> = binding.svDiarySearch.javaClass
        try {
            val field = cls.getDeclaredField(name)
            field.isAccessible = true
            val view = field.get(binding.svDiarySearch) as View
            view.background = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun search(query: String) {
        // Only rows with deletedState = 0 whose content or coverTitle contains the query anywhere
        // are returned, sorted by createDate descending.
        diaryBeans = LitePal.where("(content LIKE ? and deletedState = 0) "
                + "or (coverTitle LIKE ? and deletedState = 0)", "%$query%", "%$query%")
                .order("createDate desc")
                .find(DiaryBean::class.java, false)

        // No rows means the empty view is shown and any earlier results are cleared.
        if (diaryBeans.size == 0) {
            binding.llNoContent.setVisibility(View.VISIBLE)
            diaryItemAdapter?.removeDiaryBeans()
        } else {
            val matches: MutableList<DiaryBean> = ArrayList()
            filterTag(query, matches)
            // The LIKE hits can all be dropped by filterTag, so the empty view depends on what
            // survives it.
            binding.llNoContent.setVisibility(if (matches.size > 0) View.GONE else View.VISIBLE)
            diaryItemAdapter?.clearAndAddDiaryBeans(matches)
        }
    }

    /**
     * Joins content and coverTitle, splits them with StringUtils.cutStringWithoutTag and keeps a
     * diary if any piece contains the query. The break adds each diary at most once, and the
     * query's date order is kept.
     */
    private fun filterTag(query: String, matches: MutableList<DiaryBean>) {
        for (i in diaryBeans.indices) {
            val cutStrings = StringUtils.cutStringWithoutTag(diaryBeans[i].content + diaryBeans[i].coverTitle)
            for (j in cutStrings.indices) {
                if (cutStrings[j].contains(query)) {
                    matches.add(diaryBeans[i])
                    break
                }
            }
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        setOnClickListener(binding.ivBackBtn)
        initialSearchView()
        initialRecyclerView()
    }

    override fun onMyClick(v: View) {
        super.onMyClick(v)
        if (v.id == binding.ivBackBtn.id){
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataOperatMessage(message: DataOperatMessage) {
        // Only codes 3 and 5 replace the row at message.position with the sent diary. Every other
        // code is ignored.
        if (message.code == 3 || message.code == 5) diaryItemAdapter!!.updateDiaryBean(message.diaryBean, message.position)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
