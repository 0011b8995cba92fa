/*
 * Lets the user pick a start and end date, counts the diary entries stored in that range with
 * LitePal, and exports them to a PDF shown in a list of earlier exports. A picked date goes from
 * showDatePicker to setStartDateAndSearch or setEndDateAndSearch, which only query once the other
 * date is set and the order is valid, and the query fills diaryBeans. The export button shows a
 * progress dialog and then posts doExportPdf, which saves a PdfInfo row and adds it to the
 * adapter. Tapping a listed PDF opens an action sheet to share, open or delete it; sharing goes
 * through MyHandler.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.adapter.PdfItemAdapter
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.bean.DiaryBean
import cn.torretia.newmymvpkotlin.bean.PdfInfo
import cn.torretia.newmymvpkotlin.custom.DialogManager
import cn.torretia.newmymvpkotlin.databinding.ActivityPdfBinding
import cn.torretia.newmymvpkotlin.dialog.ActionSheetDialog
import cn.torretia.newmymvpkotlin.dialog.MyDialog
import cn.torretia.newmymvpkotlin.dialog.delectDialog.RectangleDialog
import cn.torretia.newmymvpkotlin.listener.IItemOnClickedListener
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener
import cn.torretia.newmymvpkotlin.pdf.PdfHelper
import cn.torretia.newmymvpkotlin.pdf.PdfViewActivity
import cn.torretia.newmymvpkotlin.tool.DateUtils
import cn.torretia.newmymvpkotlin.tool.MyUtils
import cn.torretia.newmymvpkotlin.tool.ShareUitls
import cn.torretia.newmymvpkotlin.VipActivity
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.lang.ref.WeakReference
import org.litepal.LitePal

class PdfExportSettingActivity : BaseActivity<ActivityPdfBinding>() {
    /**
     * Built when the activity is created on the main thread, so its posted work runs on the main
     * thread too.
     */
    var handler= Handler()
    var progressDialog: ProgressDialog? = null

    /**
     * The order matters: searchPdfs must fill pdfInfos before initialRecyclerView builds the
     * adapter from it, and mHandler must be set before a share item can send to it.
     */
    override fun initData() {
        setOnClickListener(binding.tvStartDate,binding.tvEndDate,binding.btnExportPdf)
        searchPdfs()
        initialRecyclerView()
        mHandler = MyHandler(this)
    }
    /**
     * Replaced on each successful search and empty until a full, valid range is chosen, so export
     * refuses to run before that.
     */
    private var diaryBeans :List<DiaryBean> =ArrayList()
    private var pdfInfos :List<PdfInfo> =ArrayList()//已经导出的pdfs
    override fun initOnclick(){

    }
    var pdfItemAdapter:PdfItemAdapter?=null
    private var layoutManager: LinearLayoutManager?=null


    override fun onMyClick(view: View) {
        super.onMyClick(view)
        when(view.id){
            binding.tvStartDate.id->{

                showDatePicker(true,binding.tvStartDate)
            }
            binding.tvEndDate.id->{
                showDatePicker(false,binding.tvEndDate)
            }
            binding.btnExportPdf.id->{
                // Falls back to a guest label when the user name is empty; the value is passed to
                // createPDF.
                nickName =  if(ObjectUtils.isEmpty(AppClient.userData.userName)){"游客用户"}else{AppClient.userData.userName}
                // Picking only one date runs no search, so the list stays empty and this dialog is
                // shown.
                if(diaryBeans.size == 0){
                    showCommonDialog(supportFragmentManager,"当前没有日志，请先选择日期范围！")
                    return
                }
                //有数据->导出pdf使用PdfHelper 的工具类
                this.runOnUiThread(object : Runnable {
                    override fun run() {
                        showloadingDialog()
                    }
                })
                // The 100 ms delay lets the loading dialog appear before doExportPdf does its work
                // on the main thread.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        doExportPdf()
                    }
                }, 100);
            }
        }
    }

    /**
     * The picked option is turned into text with toString and routed by isStartDate to the start
     * or end setter.
     */
    private fun showDatePicker(isStartDate: Boolean, dateView: TextView) {
        DialogManager.addTime(activity, object : DialogManager.OnDialogListeners{
            override fun clickFirm(option: Any) {
                    if(isStartDate){
                        setStartDateAndSearch(option.toString())
                    }else{
                        setEndDateAndSearch(option.toString())
                    }
            }

            override fun clickCancel(option: Any?) {

            }
        })
    }
    /**
     * The end view still holds its placeholder text, which contains "时间", until a date is set; in
     * that case only the start text is set and no search runs. A start later than the set end
     * shows a dialog and returns early, so the old start text stays.
     */
    internal fun setStartDateAndSearch(dateAfterSetting:String){
        //已设置结束日期 -> 判断和结束时间下的先后顺序==》结束日期在开始日期之后->开始日期在结束日期之前
        val dateAfter = binding.tvEndDate.text.toString()
        if(!dateAfter.contains("时间")){
            val compare = DateUtils.compareDates(dateAfterSetting, dateAfter)
            if(compare > 0){//开始日期大于结束日期
                showCommonDialog(supportFragmentManager,"起始日期不能在束日期后！")
                return
            }
            //========================设置日期后-> 设置完日期以后-> 根据开始日期和结束日期 检索日志数据
            searchDiaryBeans(dateAfterSetting,dateAfter)
        }
        //否则就是没设置结束日期
         //赋值
         binding.tvStartDate.text = dateAfterSetting
    }
    /**
     * Mirrors setStartDateAndSearch: a search runs only when a start date is already set and does
     * not come after the new end date; otherwise only the end text is updated.
     */
    internal fun setEndDateAndSearch(dateAfterSetting: String) {
        val dateBefore = binding.tvStartDate.text.toString()
        if(!dateBefore.contains("时间")){
            //已设置开始日期 -> 判断和结束时间下的先后顺序==》结束日期在开始日期之后->开始日期在结束日期之前
            val compare = DateUtils.compareDates(dateBefore, dateAfterSetting)
            if(compare > 0){//开始日期大于结束日期
                showCommonDialog(supportFragmentManager,"结束日期不能在起始日期前！")
                return
            }
            //========================设置日期后-> 设置完日期以后-> 根据开始日期和结束日期 检索日志数据
            searchDiaryBeans(dateBefore,dateAfterSetting)
        }
        //否则就是没设置开始日期
            //赋值
            binding.tvEndDate.text = dateAfterSetting

    }
    /**
     * Compares only the DATE() part of createDate, so both ends of the range are inclusive; rows
     * with deletedState 1 are left out and the newest come first. With three matches the label
     * reads 共3篇.
     */
    private fun searchDiaryBeans(startDate: String, endDate: String) {
        //找到满足条件的
        diaryBeans = LitePal.where("DATE(createDate) >= DATE(?) AND DATE(createDate) <= DATE(?) AND deletedState != 1",startDate,endDate).order("createDate desc").find(DiaryBean::class.java,false)
        binding.tvExportPdfCount.text= "共"+diaryBeans.size+"篇"
    }
    /**
     * Loaded once from initData, newest id first, so the list starts with the latest export.
     */
    private fun searchPdfs() {
        pdfInfos = LitePal.order("id desc").find(PdfInfo::class.java)
    }
    fun initialRecyclerView() {
        //设置适配器
        pdfItemAdapter = PdfItemAdapter(this,pdfInfos,itemOnClickedListener)
        layoutManager = LinearLayoutManager(this)
        layoutManager!!.setOrientation(RecyclerView.VERTICAL)
        binding.recyclerView.requestFocus()
        binding.recyclerView.setHasFixedSize(false)
        //RecyclerView绑定布局管理器
        binding.recyclerView.setLayoutManager(layoutManager)
        //给RecyclerView设置Adapter
        binding.recyclerView.setAdapter(pdfItemAdapter)
    }

    var operateMenu: ActionSheetDialog? = null
    var itemOnClickedListener: IItemOnClickedListener =
        object:IItemOnClickedListener{
            override fun onClick(position: Int, obj: Any?) {
                // A null object opens no menu.
                obj as PdfInfo?
                if(obj != null){
                    showOperateMenu(position,obj)
                }
            }
    }

    /**
     * A new sheet is built on each tap; the three helpers need operateMenu already assigned
     * because they use it with !!, and their call order sets the item order: share, open, delete.
     */
    private fun showOperateMenu(position:Int ,pdfInfo: PdfInfo) {
        operateMenu = ActionSheetDialog(this).builder()
            .setTitle("请选择")
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
        exportAPdf(position,pdfInfo)
        openPdf(position,pdfInfo)
        deletePdf(position,pdfInfo)
        operateMenu!!.show()
    }
    private fun openPdf(position: Int, pdfInfo: PdfInfo) {
        val listener =
            object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    // When the file is missing, tapping open does nothing; otherwise the path is
                    // handed to PdfViewActivity under the key "pdf_path".
                    val file = File(pdfInfo.filePath)
                    if(file.isFile && file.exists()){
                        val bundle=Bundle()
                        bundle.putString("pdf_path",pdfInfo.filePath)
                        MyUtils.startActivity(this@PdfExportSettingActivity,PdfViewActivity::class.java,bundle)
                    }
                }
            }
        operateMenu!!.addSheetItem("打开",
            ActionSheetDialog.SheetItemColor.Blue, listener)
    }

    private fun exportAPdf(position: Int, pdfInfo: PdfInfo) {
        val listener =
            object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    val file = File(pdfInfo.filePath)
                    if(file.isFile && file.exists()){
                        // Members (status "2") share; others go to VipActivity.
                        if(AppClient.userData.status=="2"){
                            // what = 1 is the only code MyHandler acts on; obj carries the file
                            // path it shares.
                            val message = Message()
                            message.what = 1
                            message.obj = pdfInfo.filePath
                            mHandler?.sendMessage(message)
                        }else{
                            startActivity(VipActivity::class.java)
                        }
                    }else{
                        showCommonDialog(supportFragmentManager,"文件不存在")
                    }
                }
            }
        operateMenu!!.addSheetItem("分享导出",
            ActionSheetDialog.SheetItemColor.Blue, listener)
    }
    private fun deletePdf(position: Int, pdfInfo: PdfInfo) {
        val listener =
            object : ActionSheetDialog.OnSheetItemClickListener {
                // Nothing is deleted until the confirm button of the prompt is pressed; the cancel
                // button has no listener.
                override fun onClick(which: Int) {
                    // 删除
                    MyDialog.newInstance("提示",0,"你确定要删除吗？")
                        .setOutCancel(true)
                        .setGravity(Gravity.CENTER)
                        .setCancel("暂不删除",null)
                        .setConfirm("确认",object :OnDialogClickListener{
                            override fun onClick(view: View) {
                                //执行确定的操作 -> 删除物理文件 删除数据库条目
                                if (pdfInfo.id>=0){
                                    //删除对应的pdf文件
                                    val file = File(pdfInfo.filePath)
                                    // The database row, the file and the adapter item at the
                                    // position from when the menu was built are removed together.
                                    pdfInfo.delete()
                                    file.delete()
                                    pdfItemAdapter!!.deletePdfInfo(position)
                                }
                            }
                        }).show(supportFragmentManager)
                }
            }

        operateMenu!!.addSheetItem("删除",
            ActionSheetDialog.SheetItemColor.Red, listener)
    }
    /**
     * Shows a short message in a RectangleDialog with the slide animation.
     */
    fun showCommonDialog(fragmentManager : FragmentManager,content :String){
        val dialog = RectangleDialog.newInstance(content)
        dialog.setAnimStyle(R.style.view_slide_anim).show(fragmentManager)
    }
  private  fun showloadingDialog(){
        // 弹出loading
        progressDialog =
            ProgressDialog.show(this, "请稍等...", "正在生成pdf数据中...", true)
        // The dialog can be cancelled by the user, which only hides it; the export keeps running.
        progressDialog!!.setCancelable(true)
    }
    private var nickName: String? = null
    var pdfHelper:PdfHelper?=null

    /**
     * Runs on the main thread. Any exception is printed and told in a toast, and the finally block
     * always closes the loading dialog. If save() returns false, the list and toast are left
     * unchanged.
     */
    private fun doExportPdf() {
        // A new PdfHelper is made for each export from the current diaryBeans.
        pdfHelper = PdfHelper(this, diaryBeans)
        try {
            val pdfInfo = pdfHelper!!.createPDF(nickName)
            // Records how many diary entries went into this PDF before the row is saved.
            pdfInfo.setPdfCount(diaryBeans.size)
            if (pdfInfo.save()) {
                pdfItemAdapter!!.addPdfInfo(pdfInfo)
                binding.recyclerView.scrollToPosition(0)
                ToastUtils.showShort("保存完毕!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("导出失败!")
        } finally {
            dismissProgressDialog()
        }
    }
    /**
     * Any exception from dismiss is swallowed, and progressDialog keeps its reference afterwards.
     */
    private fun dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Holds the activity weakly and drops the message if the activity has already been collected.
     */
    internal class MyHandler(context: Activity) : Handler() {
        private val reference = WeakReference(context)
        override fun handleMessage(msg: Message) {
            val context = reference.get() ?: return
            // obj is cast to String before what is checked, so every message sent here must carry
            // a path.
            val pdfPath = msg.obj as String
            when (msg.what) {
               1 -> {
                   ShareUitls.shareMediaFile(
                       context,
                       pdfPath,
                       "欢迎使用" + context.getString(R.string.app_name),
                       "application/pdf"
                   )
                }
            }
        }
    }
    /**
     * Null until initData runs.
     */
    private var mHandler: MyHandler? = null

}
