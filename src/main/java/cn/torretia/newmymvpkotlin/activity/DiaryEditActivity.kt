/*
 * Screen for writing or editing one diary entry in a rich-text editor, with a title, date, mood,
 * weather, place, background image, font settings and inserted pictures. initData reads the launch
 * extras into diaryBean and curTime, fills the header views, wraps the editor in a
 * DiaryEditManager, loads stored content and builds a two-page bottom ViewPager with font on page
 * 0 and background on page 1. For a new entry with no stored place, it uses the city cached in
 * MyConstant, or runs location, then city lookup, then current weather, writing the results back
 * to MyConstant. Saving goes through saveDiaryData, which may require a reward video for a VIP
 * background before doSave writes the bean and posts an EventBus message.
 */
package cn.torretia.newmymvpkotlin.activity

import android.Manifest
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.VipActivity
import cn.torretia.newmymvpkotlin.adapter.TabPagerAdapter
import cn.torretia.newmymvpkotlin.advermanager.AdvertVideo
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.bean.DiaryBean
import cn.torretia.newmymvpkotlin.config.DataOperatMessage
import cn.torretia.newmymvpkotlin.config.MyConstant
import cn.torretia.newmymvpkotlin.custom.DialogManager
import cn.torretia.newmymvpkotlin.databinding.ActivityDairyEditBinding
import cn.torretia.newmymvpkotlin.dialog.CommonTTypeDialog
import cn.torretia.newmymvpkotlin.dialog.MoodSelectorDialog
import cn.torretia.newmymvpkotlin.dialog.VipDialog1
import cn.torretia.newmymvpkotlin.fragment.EditorBackgroundFragment
import cn.torretia.newmymvpkotlin.fragment.FontEditFragment
import cn.torretia.newmymvpkotlin.helper.DiaryEditManager
import cn.torretia.newmymvpkotlin.helper.GlideSimpleLoader
import cn.torretia.newmymvpkotlin.helper.WeatherApiServiceHelper
import cn.torretia.newmymvpkotlin.listener.IItemOnClickedListener
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.BitmapUtils
import cn.torretia.newmymvpkotlin.tool.DateUtils
import cn.torretia.newmymvpkotlin.tool.MyUtils
import cn.torretia.newmymvpkotlin.tool.StringUtils
import cn.torretia.newmymvpkotlin.tool.dairy.FileUtils
import cn.torretia.permissions.manager.PermissionsManager
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.ObjectUtils
import com.fh.amap.map.utils.FhAmapLocationManager
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.qweather.sdk.bean.base.Code
import com.qweather.sdk.bean.base.Lang
import com.qweather.sdk.bean.base.Range
import com.qweather.sdk.bean.geo.GeoBean
import com.qweather.sdk.bean.weather.WeatherNowBean
import com.qweather.sdk.view.QWeather
import com.rx.img.RxImagePicker
import com.sendtion.xrichtext.Font
import org.greenrobot.eventbus.EventBus

class DiaryEditActivity : BaseActivity<ActivityDairyEditBinding>(){
    // 是否展开键盘
    var isKeyboardVisible = false
    // 是否从日历来
    var isFromCalendar: Boolean = false
    // 上次点击的ViewPager页
    var lastClickItem = 0
    /**
     * Built in initialPageViews and null until then, so the font button handler depends on
     * initData having run.
     */
    private var mPagerAdapter: TabPagerAdapter? = null
    // 编辑界面管理类
    var diaryEditManager: DiaryEditManager? = null
    // 获取传递过来的参数
    var diaryBean: DiaryBean? = null
    /**
     * Search term passed in by the caller. When it is non-empty, the editor highlights it, and
     * saving an existing entry that has a list position posts message type 5.
     */
    var searchKey: String? = null
    /**
     * Date shown in the title. Empty means none was passed, and initData then uses today. It is
     * replaced by an existing diary's createDate and by the date dialog.
     */
    var curTime = ""
    /**
     * List position of the edited entry. It stays -1 only when the activity starts with no extras,
     * because getInt yields 0 for a missing key. A negative value makes the save post type 2 at
     * position 0.
     */
    var editItemPosition = -1
    /**
     * Place and weather texts are copied into the bean on save and compared with the stored values
     * to detect edits.
     */
    protected var locationStr: String? = null
    var weatherStr: String? = null
    /**
     * True until an entry with a positive id is loaded or a new entry is saved. It selects the
     * insert or the update branch in doSave.
     */
    var isNewCreate = true
    /**
     * Content as last loaded or updated. doSave compares the editor content with it so that
     * unchanged entries are not updated.
     */
    private var oldContent: String = ""
    /**
     * Picture limit for users whose status is not "2". selectImageAndInsert subtracts the number
     * of pictures already inserted.
     */
    var IMAGE_MAX_NUM = 3

    /**
     * Full-screen viewer opened when a picture in the editor is tapped.
     */
    private var iwHelper: ImageWatcherHelper? = null
    /**
     * Index 0 holds the font page and index 1 the background page. These indexes match the values
     * passed to showOrHideViewPager and the types reported by pageChangedListener.
     */
    var fragments = ArrayList<Fragment>()
    /**
     * The default mood and icon are the first entries of the two parallel MyConstant arrays. Every
     * change moves both by the same index.
     */
    var moodstr: String? = MyConstant.moods[0]
    var moodIcon = MyConstant.moodIcons[0]
    /**
     * Name of the chosen background: empty until one is picked, the literal "null" when cleared,
     * otherwise a mipmap name. It is checked for VIP status on save and passed to
     * getDiaryBeanFromData.
     */
    var mResName = ""
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // obj is cast to Boolean before what is checked, so every message sent here needs a
            // Boolean obj. A what of 1, sent after the reward video, runs doSave with that flag.
            val isBackgroundWorking: Boolean = msg.obj as Boolean
            when (msg.what) {
                1 -> doSave(isBackgroundWorking)
            }
        }
    }
    override fun initData() {
        // All toolbar and header views route through onMyClick.
        setOnClickListener(
            binding.tvCancel,
            binding.ibKeyboard,
            binding.cbAlignment,
            binding.tvTitle,
            binding.ivMoodEdit,
            binding.ibPhoto,
            binding.tvEnsure,
            binding.ibLetterPager,
            binding.ibTextFont
        )
        // Must run first, because everything below reads the diaryBean, curTime and searchKey that
        // it sets.
        initialDiaryBean()
        initialWeatherAndLocationAndMood()
        // An empty curTime means no date came in, so today is used. Any passed date marks the
        // screen as opened from the calendar, which changes the message type posted on save.
        if (TextUtils.isEmpty(curTime)) {
            curTime = DateUtils.getCurStrWithYmd()
        } else {
            isFromCalendar = true
        }
        binding.tvTitle.text = curTime

        if (!TextUtils.isEmpty(searchKey)) {
            binding.etNewContent.setKeywords(searchKey)
        }
        binding.tvEditLocation.visibility = View.GONE
        binding.llEditWeather.visibility = View.GONE
        // An existing diary's own date wins over the passed one, so the title is set again below.
        if (diaryBean != null) {
            curTime = diaryBean!!.createDate
        }
        binding.tvTitle.text = curTime
        // Created only after curTime is final, and before dealWithContent and the save path, which
        // both dereference it.
        diaryEditManager = DiaryEditManager(this, binding.etNewContent, curTime)

        iwHelper = ImageWatcherHelper.with(this,GlideSimpleLoader())


        dealWithContent()
        initialPageViews()

        // Only a new entry with no stored place looks up its location. A city ID cached by an
        // earlier lookup skips positioning and goes straight to the weather request; otherwise
        // location permission is requested first.
        if (TextUtils.isEmpty(locationStr)) {
            if (diaryBean == null) {
                if (ObjectUtils.isNotEmpty(MyConstant.cityId)){
                    binding.tvEditLocation.visibility = View.VISIBLE
                    binding.tvEditLocation.text = MyConstant.city
                    locationStr = MyConstant.city
                    getWeatherNow(MyConstant.cityId)
                }else{
                    getLocation()
                }
            }
        }
    }
    /**
     * Copies the stored weather, place, mood and cover title into the fields and views. Each is
     * applied only when non-empty, so missing values keep the defaults: the first mood and hidden
     * weather and place rows.
     */
    private fun initialWeatherAndLocationAndMood() {
        if (diaryBean != null) {
            if (!TextUtils.isEmpty(diaryBean!!.weather)) {
                weatherStr = diaryBean!!.weather
                binding.llEditWeather.visibility = View.VISIBLE
                binding.tvEditWeather.text = weatherStr
            }
            if (!TextUtils.isEmpty(diaryBean!!.position)) {
                locationStr = diaryBean!!.position
                binding.tvEditLocation.visibility = View.VISIBLE
                binding.tvEditLocation.text = locationStr
            }
            if (!TextUtils.isEmpty(diaryBean!!.mood)) {
                moodstr = diaryBean!!.mood
                moodIcon = diaryBean!!.moodIcon
                binding.ivMoodEdit.setImageResource(moodIcon)
            }
            if (!TextUtils.isEmpty(diaryBean!!.coverTitle)){
                binding.etDiaryTitle.setText(diaryBean!!.coverTitle)
            }
        }
    }
    /**
     * Dispatches by view id. The keyboard, font, background and photo buttons act as one exclusive
     * group through the *ViewSelected helpers.
     */
    override fun onMyClick(v: View) {
        super.onMyClick(v)
        when(v.id){
            binding.tvCancel.id ->{
                finish()
            }
            binding.tvEnsure.id ->{
                saveDiaryData(false) //保存信件
            }
            binding.ibLetterPager.id ->{
                // Marks the background button, then shows page 1 unless this tap closed the pager.
                backgroundViewSelected()
                if (showOrHideViewPager(1)) delayShowViewPager(1)
            }
            binding.tvTitle.id ->{
                DialogManager.addTime(activity,object : DialogManager.OnDialogListeners{
                    override fun clickFirm(`object`: Any) {
                        // The picked date updates the title, curTime and the manager, so the next
                        // save writes it as createDate.
                        binding.tvTitle.text = `object`.toString()
                        curTime = `object`.toString()
                        if (diaryEditManager != null){
                            diaryEditManager!!.setCurTime(curTime)
                        }
                    }
                    override fun clickCancel(`object`: Any) {
                    }
                })
            }
            // 点击出现键盘或者隐藏键盘
            binding.ibKeyboard.id ->{
                showOrHideKeyBord()
            }
            // 插入照片
            binding.ibPhoto.id ->{
                // Only the camera permission is listed, with setPermissionsSdList(true) passed
                // alongside. The picker opens only when every requested permission is granted; a
                // denial does nothing.
                val permissionsList: MutableList<String> = ArrayList()
                permissionsList.add(Manifest.permission.CAMERA)
                PermissionsManager.init()
                    .setPermissionsData("存储权限：用于访问和存储本机存储的照片文件。\n" +
                            "相机权限：用于访问本机相机进行拍照。\n", permissionsList)
                    .setPermissionsSdList(true)
                    .request(AppClient.appContext) { isAllGranted ->

                        if (isAllGranted) {
                            selectImageAndInsert()
                        }
                    }
            }

            // 选择心情
            binding.ivMoodEdit.id ->{
                MoodSelectorDialog.newInstance()
                    .setItemOnClicked(object : MoodSelectorDialog.OnGroupItemClickListener{
                        override fun onGroupItemClick(position: Int) {
                            // The tapped position indexes both moods and moodIcons, which keeps
                            // the text and icon in step.
                            moodstr = MyConstant.moods[position]
                            moodIcon = MyConstant.moodIcons[position]
                            binding.ivMoodEdit.setImageResource(moodIcon)
                        }
                    })
                    .show(supportFragmentManager)

            }

            // 文字对齐
            binding.cbAlignment.id ->{
                // Cycles the alignment: the starting TOP|LEFT goes to CENTER, CENTER goes to
                // RIGHT, and any other gravity goes to LEFT. The icon is swapped to match.
                if (binding.etNewContent.gravity == Gravity.TOP or Gravity.LEFT) {
                    // 居中
                    binding.etNewContent.gravity = Gravity.CENTER
                    binding.imgAlignment.setImageResource(R.mipmap.icon_jizhdqq)
                } else if (binding.etNewContent.gravity == Gravity.CENTER) {
                    // 靠右
                    binding.etNewContent.gravity = Gravity.RIGHT
                    binding.imgAlignment.setImageResource(R.mipmap.icon_xyydqq)
                } else {
                    // 靠左
                    binding.etNewContent.gravity = Gravity.LEFT
                    binding.imgAlignment.setImageResource(R.mipmap.icon_xzdqq)
                }
            }

            // 文字设置
            binding.ibTextFont.id ->{
                // Hands the manager's current font to the adapter before page 0 is shown.
                mPagerAdapter!!.setCurFont(diaryEditManager!!.curFont)
                fontViewSelected()
                if (showOrHideViewPager(0)) delayShowViewPager(0)
            }
        }
    }
    /**
     * Reads the launch extras. An entry counts as existing only when its id is above 0, which
     * switches to update mode, keeps its content as the change baseline and shows its stored
     * background.
     */
    private fun initialDiaryBean() {
        val bundle = intent.extras
        if (bundle != null) {
            // When extras are present, "diary_date" must be set; "diary_object" may be missing (the
            // calendar's add button passes only the date).
            diaryBean = bundle.getSerializable("diary_object") as DiaryBean?
            editItemPosition = bundle.getInt("diary_item_position")
            searchKey = bundle.getString("diary_search_key")
            curTime = bundle.getString("diary_date")!!
        }
        if (diaryBean != null) {
            if (diaryBean!!.id > 0) {
                isNewCreate = false
                oldContent = diaryBean!!.content
                if (!TextUtils.isEmpty(diaryBean!!.background)){
                    showBackground(diaryBean!!.background)
                }
            }
        }

    }
    private fun showBackground(background: String) {
        // Resolves the name to a mipmap at run time. getIdentifier returns 0 when no mipmap has
        // that name.
        val backgroundResId = resources.getIdentifier(background, "mipmap", this.packageName)
        binding.ivLetter.setImageResource(backgroundResId)
    }

    /**
     * Save entry point. With a VIP background, as judged by the manager from mResName, foreground
     * mode shows a dialog offering a reward video or the VIP screen; finishing the video posts
     * what 1 to mHandler, which then calls doSave. With a VIP background and isBackgroundWorking
     * true, nothing is saved. Any other background goes straight to doSave.
     */
    private fun saveDiaryData(isBackgroundWorking: Boolean) {
        if (diaryEditManager!!.isVipBackground(mResName)){
            if (!isBackgroundWorking){
                VipDialog1.newInstance(0,"你使用的信封是vip信封，\n升级会员即可拥有")
                    .setOutCancel(true)
                    .setCancel("激励视频免费解锁") {
                        // The ad is hosted by the first activity in AppClient's list, which is not
                        // necessarily this one.
                        val activity = AppClient.activityList[0] as AppCompatActivity
                        val advertVideo = AdvertVideo(activity, TFInterfaceCustom {
                            val message = Message()
                            message.what = 1
                            message.obj = isBackgroundWorking
                            mHandler.sendMessage(message)
                        })
                        advertVideo.showAdvertVideo("Lock")
                    }
                    .setConfirm("马上升级") {
                        MyUtils.startActivity(this, VipActivity::class.java)
                    }
                    .show(supportFragmentManager)
            }
        }else{
            doSave(isBackgroundWorking)
        }

    }

    /**
     * Requires a non-empty title; otherwise it focuses the title field with an error and saves
     * nothing. When isBackgroundWorking is true, it saves without finishing or posting events. A
     * new entry with empty content is dropped. An existing entry is updated only when something
     * changed. Exceptions during save or update are only printed.
     */
    private fun doSave(isBackgroundWorking: Boolean) {
        if (diaryBean == null) {
            diaryBean = DiaryBean()
        }
        val title = binding.etDiaryTitle.text.toString()
        if (ObjectUtils.isNotEmpty(title)){
            // Computed before the fields below are overwritten, so it compares the stored values
            // with the screen values. Mood, weather and place must each be non-null as well as
            // equal. For example, an entry stored without weather gives false, so an update runs
            // even if nothing was edited.
            val isInfoTheSame =
                (diaryBean!!.mood != null && diaryBean!!.mood == moodstr)
                        && (diaryBean!!.weather != null && diaryBean!!.weather == weatherStr)
                        && (diaryBean!!.position != null && diaryBean!!.position == locationStr && diaryBean!!.coverTitle == title)
                        && diaryBean!!.createDate == curTime
            diaryBean!!.coverTitle = title
            diaryBean!!.position = locationStr
            diaryBean!!.weather = weatherStr
            diaryBean!!.mood =moodstr
            diaryBean!!.moodIcon =moodIcon
            // The manager fills the bean from the editor and the background name and returns a
            // bean, so diaryBean is reassigned.
            diaryBean = diaryEditManager!!.getDiaryBeanFromData(diaryBean, mResName)
            // Writes the place once more on whichever bean the manager returned.
            diaryBean!!.position = locationStr
            try {
                if (isNewCreate) {
                    if (diaryBean!!.content.isEmpty()) {
                        if (!isBackgroundWorking) {
                            finish()
                        }
                    } else {
                        // isNewCreate is cleared only when save() reports success, so a failed
                        // save is tried again as an insert next time.
                        if (diaryBean!!.save()) {
                            isNewCreate = false
                        }
                        if (!isBackgroundWorking) {
                            val message = DataOperatMessage(
                                2,
                                0, diaryBean
                            )
                            EventBus.getDefault().post(message)
                            finish()
                        }
                    }
                } else {
                    // Counts as unchanged only when the manager reports no other change, the info
                    // fields match and the content equals oldContent.
                    val isContentNotChanged =
                        !diaryEditManager!!.isOtherChanged() && isInfoTheSame && diaryBean!!.content == oldContent
                    // 如果什么都没有修改，则直接跳到上一个页面
                    if (isContentNotChanged || diaryBean!!.id <= 0) {
                        if (!isBackgroundWorking) finish()
                    } else {
                        diaryBean!!.update(diaryBean!!.id)
                        // Moves the baseline, so a later background save of the same content
                        // counts as unchanged.
                        oldContent = diaryBean!!.content
                    }
                    if (!isBackgroundWorking) {
                        // Posted even when nothing was updated. A position of 0 or more with a
                        // search key or calendar origin gives type 5; a position of 0 or more
                        // otherwise gives type 3; a negative position gives type 2 at position 0.
                        // Example: opened from a list at position 4 with no search gives type 3 at
                        // position 4.
                        val message = if (editItemPosition >= 0) {
                            if (!TextUtils.isEmpty(searchKey) || isFromCalendar) {
                                DataOperatMessage(
                                    5,
                                    editItemPosition, diaryBean
                                )
                            } else {
                                DataOperatMessage(
                                    3,
                                    editItemPosition, diaryBean
                                )
                            }
                        } else {
                            DataOperatMessage(
                                2,
                                0, diaryBean
                            )
                        }
                        EventBus.getDefault().post(message)
                        finish()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }else{
            binding.etDiaryTitle.requestFocus()
            binding.etDiaryTitle.error = "请输入标题"
        }
    }


    /**
     * 显示或者关闭键盘
     */
    private fun showOrHideKeyBord() {
        // Closes the bottom pager before toggling the keyboard, so the two are not shown together.
        if (binding.viewPagerEdit.visibility == View.VISIBLE) {
            binding.viewPagerEdit.visibility = View.GONE
        }
        keyBoardViewSelected()
        // Which way the toggle goes depends only on isKeyboardVisible.
        if (isKeyboardVisible) {
            // 此处应该有一个软键盘收起的效果
            binding.etNewContent.hideKeyBoard()
        } else {
            showKeyBoard()
        }

    }

    private fun keyBoardViewSelected() {
        binding.ibKeyboard.isChecked = true
        binding.ibTextFont.isChecked = false
        binding.ibLetterPager.isChecked = false
        binding.ibPhoto.isChecked = false
    }

    private fun showKeyBoard() {
        binding.etNewContent.showKeyBoard()
    }

    private fun fontViewSelected() {
        binding.ibKeyboard.isChecked = false
        binding.ibTextFont.isChecked = true
        binding.ibLetterPager.isChecked = false
        binding.ibPhoto.isChecked = false
    }

    /**
     *
     * @param viewPagerItem 决定出现哪个pager页
     * @return false when the tap closed the pager, which then stays closed
     */
    private fun showOrHideViewPager(viewPagerItem: Int): Boolean {
        // Traces: with the pager hidden, a tap on font (0) hides an open keyboard and returns
        // true. Tapping font again while the pager shows hides it and returns false. Tapping
        // background (1) while the font page shows returns true, so the caller switches pages.
        // lastClickItem is updated in every case.
        var isShow = true
        if (binding.viewPagerEdit.visibility == View.GONE) {
            // 此处应该有一个软键盘收起的效果
            if (isKeyboardVisible) {
                binding.etNewContent.hideKeyBoard()
            }
        } else {
            if (viewPagerItem == lastClickItem) {
                binding.viewPagerEdit.visibility = View.GONE
                isShow = false
            }
        }
        lastClickItem = viewPagerItem
        return isShow
    }

    /**
     * 延时显示选中的ViewPager页
     */
    private fun delayShowViewPager(item: Int) {
        // When the keyboard is open, the page is shown 200 ms later, giving the keyboard time to
        // close; otherwise it is shown at once.
        if (isKeyboardVisible) { // 如果键盘展开的话
            binding.viewPagerEdit.postDelayed({
                binding.viewPagerEdit.currentItem = item
                binding.viewPagerEdit.visibility = View.VISIBLE
            }, 200)
        } else {
            binding.viewPagerEdit.currentItem = item
            binding.viewPagerEdit.visibility = View.VISIBLE
        }
    }

    /**
     * 插入图片
     */
    private fun selectImageAndInsert() {
        // Users whose status is not "2" who already have IMAGE_MAX_NUM or more pictures get the
        // upgrade dialog and no picker. Otherwise the picker's maximum is the remaining allowance.
        var insertLimitNum = 0
        if (AppClient.userData.status != "2"){
            if (diaryEditManager!!.imageInsertedNum >= IMAGE_MAX_NUM){
                CommonTTypeDialog.newInstance("非会员只能插入三张图，\n升级会员无限制！")
                    .setCancel("下次",null)
                    .setConfirm("马上升级",object :OnDialogClickListener{
                        override fun onClick(v: View?) {
                            MyUtils.startActivity(
                                this@DiaryEditActivity,
                                VipActivity::class.java
                            )
                        }
                    })
                    .show(supportFragmentManager)
                return
            }else{
                // Example: with one picture inserted, the picker allows at most 3 - 1 = 2.
                insertLimitNum =  IMAGE_MAX_NUM - diaryEditManager!!.imageInsertedNum
            }
        }else{
            // Status "2" gets a fixed limit of 30 per pick, regardless of how many pictures are
            // already in the entry.
            insertLimitNum = 30
        }
        photoViewSelected()
        //设置相关配置
        RxImagePicker.with().single(false).minAndMax(1,insertLimitNum).showCamera(true).start(this).subscribe { images ->
            diaryEditManager!!.insertImagesSync(images)
        }
    }

    private fun photoViewSelected() {
        binding.ibKeyboard.isChecked = false
        binding.ibTextFont.isChecked = false
        binding.ibLetterPager.isChecked = false
        binding.ibPhoto.isChecked = true
        binding.viewPagerEdit.visibility = View.GONE
    }

    /**
     * 处理文本内容
     * 1. 显示文本内容
     * 2. 处理图片删除事件
     * 3. 处理图片点击事件
     */
    private fun dealWithContent() {
        //1. 显示文本内容
        if (!isNewCreate) {
            // Clears the editor before loading the stored content, so nothing appears twice.
            binding.etNewContent.clearAllLayout()
            diaryEditManager!!.loadDataSync(diaryBean!!.content, binding.imgAlignment)
        }
        //2. 处理图片删除事件
        binding.etNewContent.setOnRtImageDeleteListener { imagePath ->
            diaryEditManager!!.imageInsertedNum = diaryEditManager!!.imageInsertedNum - 1
            // Only the file is skipped for an empty path. The count above is decremented either
            // way, which frees a slot under the picture limit.
            if (!TextUtils.isEmpty(imagePath)) {
                FileUtils.deleteFile(imagePath)
            }
        }
        //3. 处理图片点击事件
        binding.etNewContent.setOnRtImageClickListener { view, imagePath ->
            try {
                //3.1 获取已经插入的所有图片的路径
                val sourceText = diaryEditManager!!.getEditData()
                if (!TextUtils.isEmpty(sourceText)) {
                    // Collects every image path from the editor's HTML, so the viewer can page
                    // through all the pictures.
                    val imageList = StringUtils.getTextFromHtml(sourceText, true)
                    if (!TextUtils.isEmpty(imagePath)) {
                        // indexOf gives -1 when the clicked path is not in the list.
                        val position = imageList.indexOf(imagePath)
                        val uris = ArrayList<Uri>()
                        for (i in imageList.indices) {
                            val uri = BitmapUtils.getUriFromPath(imageList[i])
                            uris.add(uri)
                        }
                        // Hides the keyboard so the viewer opens over the full screen.
                        binding.etNewContent.hideKeyBoard()
                        iwHelper?.show(uris,position)
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

    /**
     * 初始化所有的Pager
     */
    fun initialPageViews() {
        // 字体编辑
        fragments.add(FontEditFragment.newInstance(7697781,16).setItemOnClickedListener(fontItemOnClickedListener))
        // 文本背景切换
        fragments.add(EditorBackgroundFragment(bgItemOnClickedListener))


        mPagerAdapter = TabPagerAdapter(this, supportFragmentManager, fragments, pageChangedListener)
        // Starts with a default Font. The real current font is pushed in each time the font button
        // is tapped.
        mPagerAdapter!!.setCurFont(Font())
        mPagerAdapter!!.setFontItemOnClickedListener(fontItemOnClickedListener)
        binding.viewPagerEdit.adapter = mPagerAdapter
        // The adapter is also the page-change listener and reports the new page through
        // pageChangedListener.
        binding.viewPagerEdit.setOnPageChangeListener(mPagerAdapter)


    }

    /**
     * ViewPager页切换时，选中对应的按钮
     */
    var pageChangedListener =
        IItemOnClickedListener { type, `object` ->
            when (type) {
                0 -> {
                    fontViewSelected()
                }
                1 -> {
                    backgroundViewSelected()
                }
            }
        }


    /**
     * 字体设计的切换
     */
    var fontItemOnClickedListener =
        IItemOnClickedListener { type, `object` ->
            when (type) {
                0 -> {
                    binding.etNewContent.setFocusEditFontSize(`object` as Int)
                }
                1 -> {
                    binding.etNewContent.setFocusEditFontColor(`object` as Int)
                }
            }
        }
    //region 背景切换
    var bgItemOnClickedListener = object: IItemOnClickedListener{
        override fun onClick(type: Int, `object`: Any) {
            when (type) {
                0 -> {
                    mResName = "null"
                    binding.ivLetter.setImageBitmap(null)
                }
                else -> {
                    mResName = `object` as String
                    showBackground(mResName)
                }
            }
        }

    }

    private fun backgroundViewSelected() {
        binding.ibKeyboard.isChecked = false
        binding.ibTextFont.isChecked = false
        binding.ibLetterPager.isChecked = true
        binding.ibPhoto.isChecked = false
    }
    //endregion
    private fun getWeatherNow(cityId: String) {
        // Fills weatherStr only when now is present and the code equals OK, ignoring case.
        // Example: text "Sunny" and temperature "25" give "Sunny 25℃". Errors leave the weather
        // row hidden.
        WeatherApiServiceHelper.getInstance().getWeatherNow(this,cityId,object : QWeather.OnResultWeatherNowListener{
            override fun onSuccess(weatherNowBean: WeatherNowBean) {
                if (weatherNowBean.now == null) return
                if (Code.OK.code.equals(weatherNowBean.code, ignoreCase = true)) {
                    val builder = StringBuilder()
                    val now = weatherNowBean.now
                    val temp = now.temp
                    val text = now.text
                    if (ObjectUtils.isNotEmpty(text)) {
                        builder.append(text)
                    }
                    if (ObjectUtils.isNotEmpty(temp)) {
                        builder.append(" ").append(temp).append("℃")
                    }
                    weatherStr = builder.toString()

                    try {
                        binding.llEditWeather.visibility = View.VISIBLE
                        binding.tvEditWeather.text = weatherStr
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }

            override fun onError(throwable: Throwable?) {
            }
        })
    }
    private fun getLocation() {
        // Requests coarse and fine location; positioning starts only when both are granted.
        val permissionsList: MutableList<String> = ArrayList()
        permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        PermissionsManager.init()
            .setPermissionsData("定位权限说明：用于获取当前城市位置，为您提供所在城市天气信息。\n", permissionsList)
            .request(this) { isAllGranted ->
                if (isAllGranted) {
                    aMapWebLocation()
                }
            }
    }

    private fun aMapWebLocation() {
        // Only a result whose error code is LOCATION_SUCCESS is used. A permission failure shows a
        // hint to turn on the location service; other failures show the library's error text.
        FhAmapLocationManager.getInstance(this).queryCurrentLocation(object : FhAmapLocationManager.OnResultCallBack{
            override fun onSucceed(aMapLocation: AMapLocation?) {
                if (aMapLocation != null){
                    if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                        onLocationChanged(aMapLocation)
                    }
                }
            }

            override fun onFailed(errorCode: Int, errorInfo: String?) {
                // 先判断错误原因
                if (errorCode == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                    Toast.makeText(
                        applicationContext,
                        "请在设置中打开定位服务开关",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(applicationContext, errorInfo, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    fun onLocationChanged(aMapLocation: AMapLocation) {
        showLocationInfo(aMapLocation)
    }

    /**
     * Fills the place only when none is set, trying in turn the area name, the point name, street
     * plus number, the district and the full address. Example: city "X" with area "Y" shows "X Y".
     */
    private fun showLocationInfo(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            if (aMapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                if (TextUtils.isEmpty(locationStr)) {
                    //定位成功回调信息，设置相关消息
                    locationStr = if (!TextUtils.isEmpty(aMapLocation.aoiName)) {
                        aMapLocation.aoiName
                    } else if (!TextUtils.isEmpty(aMapLocation.poiName)) {
                        aMapLocation.poiName
                    } else if (!TextUtils.isEmpty(aMapLocation.street + aMapLocation.streetNum)) {
                        aMapLocation.street + aMapLocation.streetNum
                    } else if (!TextUtils.isEmpty(aMapLocation.district)) {
                        aMapLocation.district
                    } else {
                        aMapLocation.address
                    }
                    // Cached in MyConstant, where initData reads it back for later new entries
                    // once cityId is also cached.
                    MyConstant.city = "${aMapLocation.city} $locationStr"
                    binding.tvEditLocation.visibility = View.VISIBLE
                    binding.tvEditLocation.text = "${aMapLocation.city} $locationStr"

                }
                // The city lookup runs even when the place was already set.
                getNowCityId(aMapLocation.longitude,aMapLocation.latitude)
            }
        }
    }

    private fun getNowCityId(longitude: Double, latitude: Double) {
        val lang = Lang.ZH_HANS
        // The query string is longitude first, then latitude, searched worldwide with at most 3
        // results. Errors are ignored.
        QWeather.getGeoCityLookup(this,"${longitude},${latitude}",
            Range.WORLD,3,lang,object : QWeather.OnResultGeoListener{
                override fun onError(throwable: Throwable) {
                    if (isFinishing || isDestroyed){
                        return
                    }
                }
                override fun onSuccess(geoBean: GeoBean) {
                    if (geoBean.locationBean == null || geoBean.locationBean.size == 0) {
                        return
                    }
                    // Caching the first match's ID lets later new entries skip positioning in
                    // initData.
                    MyConstant.cityId = geoBean.locationBean[0].id
                    getWeatherNow(MyConstant.cityId)
                }
            })
    }


}
