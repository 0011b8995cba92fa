/*
 * Shows one year's diary entries as an auto-playing banner, with one page per month group, and
 * shows an empty-state view when the year has none. initData sets the current month label and the
 * year, then builds the banner. loadLoopBanner reads the months for selectYear again and rebinds
 * the pages. It runs on every resume and after a year is picked in the year dialog. Tapping a page
 * opens the month list and passes it that group. The toolbar icons open the edit, search, PDF
 * export and calendar screens.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.activity.CalendarActivity
import cn.torretia.newmymvpkotlin.activity.DiaryEditActivity
import cn.torretia.newmymvpkotlin.activity.DiaryMonthListActivity
import cn.torretia.newmymvpkotlin.activity.PdfExportSettingActivity
import cn.torretia.newmymvpkotlin.activity.SearchActivity
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.bean.DiaryBean
import cn.torretia.newmymvpkotlin.bean.DiaryGroupBean
import cn.torretia.newmymvpkotlin.custom.DialogManager
import cn.torretia.newmymvpkotlin.databinding.FragmentDiaryBinding
import cn.torretia.newmymvpkotlin.tool.DateUtils
import cn.torretia.newmymvpkotlin.tool.MyUtils
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import java.util.Calendar

class DiaryFragment : BaseFragment<FragmentDiaryBinding>() {
    /**
     * This is the year that is shown and loaded. initData sets it from the device calendar, and
     * the year dialog replaces it with the chosen year.
     */
    private var selectYear:Int = 0
    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        super.eventData(data, postName, sendName, eventNumber)
    }
    override fun initData() {
        val c = Calendar.getInstance()
        // Calendar months count from 0, so adding 1 gives 1 to 12. For example, March is 2 and
        // becomes "3" before changeNumberRMB formats it.
        binding.ivContent.tvCurMonth.text = DiaryBean.changeNumberRMB((c[Calendar.MONTH]+1).toString())
        selectYear  = c[Calendar.YEAR]
        DiaryBean.getDiaryMonth(selectYear)
        loadLoopBanner()
        // Pages that are not a DiaryGroupBean are ignored. A group is passed whole as a
        // serializable extra under the key diary_array.
        binding.banner.setOnItemClickListener { _, item, _, _ ->
            if(item is DiaryGroupBean){
                val bundle = Bundle()
                bundle.putSerializable("diary_array",item)
                MyUtils.startActivity(requireContext(), DiaryMonthListActivity::class.java,bundle)
            }
        }
    }
    // 开启循环播放banner
    private fun loadLoopBanner() {
        binding.tvDiaryYear.text = selectYear.toString()+"年"

        // Any exception while loading or binding is only printed, and the views keep whatever
        // state they had reached.
        try{
            val monthData =  DiaryBean.getDiaryMonth(selectYear)
            // A non-empty list shows the banner with one page per group. Otherwise the else branch
            // hides the banner and shows the no-diary layout.
            if(monthData.size>0) {
                binding.ivContent.rlNoDiary.visibility = View.GONE
                binding.banner.visibility = View.VISIBLE
                binding.banner.setBannerData(R.layout.layout_banner_diary,monthData)
                // The binder runs for each page. Only the group's first entry fills the title,
                // day, month, image and text, while the count uses the whole list, so a group of
                // three entries shows "3篇".
                binding.banner.loadImage { _, item, view, _ ->
                    if(item is DiaryGroupBean){
                        val diary = item.diaryBeans
                        if(diary.size>0){
                            val diaryBean = diary[0]
                            val tvTitle = view.findViewById<TextView>(R.id.tv_diary_title)
                            val imgBg = view.findViewById<ImageView>(R.id.img_diary_bg)
                            val tvContent = view.findViewById<TextView>(R.id.tv_diary_content)
                            val tvDiaryNum = view.findViewById<TextView>(R.id.tv_diary_num)
                            val tvDiaryMonth = view.findViewById<TextView>(R.id.tv_diary_month)
                            val tvDiaryDay = view.findViewById<TextView>(R.id.tv_diary_day)

                            tvDiaryNum.text = "${diary.size}篇"
                            val month = item.month
                            if(diaryBean!=null){
                                // The fields are filled only when the first entry has a creation
                                // date. Otherwise the page shows just the count on top of its
                                // layout defaults.
                                if(ObjectUtils.isNotEmpty(diaryBean.createDate)){
                                    tvTitle.text = diaryBean.coverTitle
                                    // The date is parsed with the pattern yyyy-MM-dd, and only its
                                    // day of month is shown. A day part of 09 shows as 9.
                                    val c = DateUtils.getStrDateToCalendar(diaryBean.createDate,"yyyy-MM-dd")
                                    tvDiaryDay.text = c[Calendar.DAY_OF_MONTH].toString()
                                    tvDiaryMonth.text = month
                                    // The bundled placeholder image is shown when the entry's
                                    // first image path fails to load.
                                    Glide.with(requireActivity())
                                        .load(diaryBean.firstImagePath)
                                        .error(R.mipmap.img_rijmrtu)
                                        .into(imgBg)
                                    tvContent.text = diaryBean.title
                                }
                            }
                        }
                    }
                }
                // Auto-play starts only after the data and the binder are set. This happens on
                // every call that finds entries.
                binding.banner.startAutoPlay()
            }else{
                binding.ivContent.rlNoDiary.visibility = View.VISIBLE
                binding.banner.visibility = View.GONE
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun initOnclick() {
        setOnClickListener(
            binding.imgEditDiary,
            binding.ivContent.btnWriteDiary,
            binding.tvDiaryYear,
            binding.imgPdfExport,
            binding.imgSearch,
            binding.imgCalendar
        )
    }

    /**
     * Both the edit icon and the empty-state write button open the diary editor.
     */
    override fun onMyClick(v: View) {
        when(v.id){
            binding.imgEditDiary.id -> {
                startActivity(DiaryEditActivity::class.java)
            }
            binding.imgSearch.id->{
                startActivity(SearchActivity::class.java)
            }
            binding.imgPdfExport.id->{
                startActivity(PdfExportSettingActivity::class.java)
            }
            binding.imgCalendar.id->{
                startActivity(CalendarActivity::class.java)
            }
            binding.tvDiaryYear.id->{
                // Confirming writes the chosen year to the label and to selectYear, then rebuilds
                // the banner. Cancelling changes nothing. The chosen value must parse as an Int,
                // or toInt throws.
                DialogManager.YearTime(activity as Activity, object : DialogManager.OnDialogListeners{
                    override fun clickFirm(data: Any) {
                       binding.tvDiaryYear.text = "${data}年"
                        selectYear = data.toString().toInt()
                        loadLoopBanner()
                    }
                    override fun clickCancel(data: Any) {

                    }
                })
            }
            binding.ivContent.btnWriteDiary.id->{
                startActivity(DiaryEditActivity::class.java)
            }
        }
    }

    /**
     * The banner reloads every time the fragment resumes, so entries added or changed in other
     * screens appear.
     */
    override fun onResume() {
        super.onResume()
        loadLoopBanner()
    }
}
