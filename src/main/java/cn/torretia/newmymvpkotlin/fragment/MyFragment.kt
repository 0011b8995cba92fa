/*
 * Shows the profile screen: header texts come from AppClient.userData, four menu entries sit in a
 * one-column grid, and taps on header views and rows open other activities or dialogs. initData
 * builds the dialogs, wires the list, registers the adapter with EventBus and asks the presenter
 * for share data. That data arrives later through getSuccessful and only then lets the share item
 * open a dialog. setData re-reads login and member state after a login-dialog callback and after
 * any event other than 101. The number-lock switch is synced from MyUtils on creation, on each
 * resume and on event 101.
 */
package cn.torretia.newmymvpkotlin.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.VipActivity
import cn.torretia.newmymvpkotlin.activity.AboutActivity
import cn.torretia.newmymvpkotlin.activity.LoginActivity
import cn.torretia.newmymvpkotlin.activity.NumberLockActivity
import cn.torretia.newmymvpkotlin.activity.OpinionActivity
import cn.torretia.newmymvpkotlin.activity.PersonalActivity
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity
import cn.torretia.newmymvpkotlin.activity.SettingActivity
import cn.torretia.newmymvpkotlin.adapter.MyAdapter
import cn.torretia.newmymvpkotlin.api.publicapi.ShareData
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.base.BaseMVPFragment
import cn.torretia.newmymvpkotlin.config.PreferenceConfig
import cn.torretia.newmymvpkotlin.databinding.FragmentMyBinding
import cn.torretia.newmymvpkotlin.dialog.CancelExitDialog
import cn.torretia.newmymvpkotlin.dialog.LoginDialog
import cn.torretia.newmymvpkotlin.dialog.ShareDialog
import cn.torretia.newmymvpkotlin.dialog.WithdrawDialog
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.presenter.MyPresenter
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.GetTypeTool
import cn.torretia.newmymvpkotlin.tool.MyTimerTaskTool
import cn.torretia.newmymvpkotlin.tool.MyUtils
import cn.torretia.newmymvpkotlin.tool.showToast
import java.util.Timer

/**
 * ShareData is the presenter's payload type; it arrives in getSuccessful and feeds the share
 * dialog.
 */
class MyFragment : BaseMVPFragment<FragmentMyBinding, ShareData, MyPresenter>()  {
    private var cancelExitDialog: CancelExitDialog? = null
    private lateinit var loginDialog: LoginDialog
    lateinit var progressDialog: AlertDialog
    private lateinit var withdrawDialog: WithdrawDialog
    private lateinit var myAdapter: MyAdapter
    /**
     * Stays null until the presenter's request succeeds; onMyClick checks it before opening
     * ShareDialog.
     */
    private var shareData: ShareData? = null
    override fun initData() {
        context?.let {
            progressDialog = AlertDialog.Builder(it).create()
            // Not cancelable by back press or outside touch, so it stays up until the timer in the
            // withdraw callback dismisses it.
            progressDialog.setMessage(it.getString(R.string.progresscancel))
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            loginDialog = LoginDialog(it)
            // After a login through the dialog, the adapter is sent a refresh through EventBus and
            // the header texts are re-read, so both show the new login state.
            loginDialog.setMyCall(TFInterfaceCustom {
                EventBus.postData(0, MyAdapter::class.java.name, true)
                setData()
            })
            withdrawDialog = WithdrawDialog(it, R.style.Dialog_Fullscreen)
            withdrawDialog.setMyCall(TFInterfaceCustom {
                // Only a true result from the withdraw dialog shows the progress dialog; a false
                // result does nothing.
                if (it) {
                    DialogManagerTool.openDialog(progressDialog)
                    Timer().schedule(MyTimerTaskTool {
                        // The timer task runs on the Timer's background thread, so the dismiss is
                        // posted back to the UI thread; a null activity skips it.
                        activity?.runOnUiThread { progressDialog.dismiss() }
                    }, 1000)
                }
            })
            cancelExitDialog = CancelExitDialog(it)
        }
        // The click callback passes only the row position on to startPosition, which picks the
        // screen by index.
        myAdapter = MyAdapter(GetTypeTool.getMyItemHeadList(), GetTypeTool.getMyItemTitleList(), ItemDataOnClickCustom<String> { _, position, _ ->
            startPosition(position)
        })
        binding.rvMyList.adapter = myAdapter
        // A span count of 1 lays the grid out as a single column.
        binding.rvMyList.layoutManager = GridLayoutManager(binding.rvMyList.context, 1)
        binding.rvMyList.addItemDecoration(MyItemDecoration(20, 20, 20, 20))
        binding.ivMineHead.setOnLongClickListener {
            // Returning false leaves the long press unconsumed, and the dialog is shown only while
            // logged out.
            if (!AppClient.userData.isLogin) loginDialog.show()
            false
        }
        // Paired with unregisterClass in onDestroyView, so the adapter receives events only while
        // this view exists.
        EventBus.registerClass(myAdapter)
        setData()
        updateOpenNumLockState()
        presenter.startGetData()
    }

    override fun onResume() {
        super.onResume()
        // Re-syncing here lets the switch reflect any change to the lock flag made while another
        // screen was in front.
        updateOpenNumLockState()
    }

    private fun updateOpenNumLockState() {
        if (MyUtils.isOpenNumLockWindow()) {
            binding.cbPassword.isChecked = true
        } else {
            binding.cbPassword.isChecked = false
        }
    }

    private fun startPosition(position: Int) {
        // Positions outside 0 to 3 match no branch and open nothing.
        when (position) {
            0 ->//意见反馈
                startActivity(OpinionActivity::class.java)
            1 ->//联系我们
                startActivity(ServiceH5Activity::class.java)
            2 ->//关于我们
                startActivity(AboutActivity::class.java)
            3 ->//设置
                startActivity(SettingActivity::class.java)
        }
    }

    override fun initOnclick() {
        // Only the views listed here reach onMyClick; any other view in the layout is not routed
        // through it.
        setOnClickListener(
            binding.ivMineHead,
            binding.llGotoVip,
            binding.tvContect,
            binding.menuContactService,
            binding.menuSuggestion,
            binding.tvSservice,
            binding.tvAbout,
            binding.cbPassword,
            binding.tvSetting,
            binding.userItem,
            binding.menuChangePwd,
            binding.rlVip,
            binding.menuShareFriend,
            binding.tvPersonal
        )
    }

    override fun onMyClick(v: View) {
        // Each test is a separate if, so a click is checked against every branch; the head and
        // user item open LoginActivity only when logged out and do nothing for a logged-in user.
        if (v.id == binding.ivMineHead.id) {
            if (!AppClient.userData.isLogin) {
                startActivity(LoginActivity::class.java)
            }
        }
        if (v.id == binding.userItem.id) {
            if (!AppClient.userData.isLogin) {
                startActivity(LoginActivity::class.java)
            }
        }
        if (v.id == binding.llGotoVip.id || v.id == binding.rlVip.id) {
            startActivity(VipActivity::class.java)
        }
        // Until the presenter has delivered the share data, the share item opens nothing.
        if (v.id == binding.menuShareFriend.id && shareData != null) {
            ShareDialog(
                requireActivity(),
                shareData!!
            ).show()
        }
        if (v.id == binding.menuChangePwd.id) {//修改密码
            val bundle = Bundle()
            // The same "isSetting" flag is sent when the lock switch is turned on with no stored
            // cipher.
            bundle.putBoolean("isSetting", true)
            MyUtils.startActivity(
                context, NumberLockActivity::class.java,
                bundle
            )
        }
        if (v.id == binding.menuContactService.id) {
            startActivity(ServiceH5Activity::class.java)
        }
        if (v.id == binding.menuSuggestion.id) {
            startActivity(OpinionActivity::class.java)
        }
        if (v.id == binding.tvAbout.id) {
            startActivity(AboutActivity::class.java)
        }
        if (v.id == binding.tvSetting.id) {
            startActivity(SettingActivity::class.java)
        }
        if (v.id == binding.tvPersonal.id) {
            startActivity(PersonalActivity::class.java)
        }
        if (v.id == binding.cbPassword.id) {
            // The number lock is only available to members
            if (AppClient.userData.status != "2") {
                // The tap has already toggled the switch, so it is unticked again after sending a
                // non-member to VipActivity.
                startActivity(VipActivity::class.java)
                binding.cbPassword.isChecked = false
            } else if (binding.cbPassword.isChecked) {
                // With no stored cipher_number, the user is sent to set one and the open flag is
                // left unchanged; the next onResume then syncs the switch from MyUtils.
                if (TextUtils.isEmpty(PreferenceConfig.getKeyValue("cipher_number", String::class.java) as String?)) {
                    val bundle = Bundle()
                    bundle.putBoolean("isSetting", true)
                    MyUtils.startActivity(context, NumberLockActivity::class.java, bundle)
                } else {
                    // The flag is set first, so the isOpenNumLockWindow check below passes. The
                    // lock screen then opens only if a lock password is stored.
                    MyUtils.setOpenNumLockWindow(true)
                    val numLockPassword: String = MyUtils.getNumLockPassword()
                    if (!TextUtils.isEmpty(numLockPassword) && MyUtils.isOpenNumLockWindow()) {
                        MyUtils.startActivity(context, NumberLockActivity::class.java)
                    }
                }
            } else {
                // Unticking only clears the flag and opens no screen.
                MyUtils.setOpenNumLockWindow(false)
            }
        }
    }

    override fun getMessage(message: String) {
        // Messages the presenter reports are shown as toasts.
        showToast(message)
    }

    override fun getSuccessful(data: ShareData) {
        // Stored for later use; the share dialog is built from it only when the share item is
        // tapped.
        this.shareData = data
    }

    private fun setData() {
        // Status "2" is the member case: it empties tvUserVipState, hides tvGotoVip and shows the
        // VIP icon, while any other value shows the open-membership prompts. A logged-out user
        // sees the noLogin name whatever the status.
        val userData = AppClient.userData
        binding.tvLoginName.setText(if (userData.isLogin) userData.userName else getString(R.string.noLogin))
        binding.tvVipType.setText(if (!userData.isLogin) getString(R.string.loginSplendid) else userData.userType)
        binding.tvUserVipState.setText(if (userData.status == "2") "" else getString(R.string.vipNoOpen))
        binding.tvGotoVip.setText(if (userData.status == "2") getString(R.string.see) else getString(R.string.vipOpen))
        binding.tvGotoVip.visibility = if (userData.status == "2") View.GONE else View.VISIBLE
        binding.isVipIcon.visibility =
            if (AppClient.userData.status == "2") View.VISIBLE else View.GONE
        binding.tvVipHint4.setText(if (userData.status == "2") "您当前已是会员" else "您暂时未开通会员")
        binding.tvVipStatus.setText(if (userData.status == "2") "续费会员" else "开通会员")
    }

    private fun isExit(): Boolean {
        return AppClient.userData.userid != "34085105"
    }

    override fun onDestroyView() {
        // Unregistered before super tears down the view, so no event reaches the adapter after the
        // view is gone.
        EventBus.unregisterClass(myAdapter)
        super.onDestroyView()
    }

    private fun showNumLockSetting() {
        binding.cbPassword.isChecked
    }

    override fun eventData(data: Any, postName: String, sendName: String, eventNumber: Int) {
        super.eventData(data, postName, sendName, eventNumber)
        // Event 101 only refreshes the switch. Every other event number re-reads the header and
        // forwards a refresh to the adapter as event 0 with true.
        if (eventNumber == 101) {
            updateOpenNumLockState()
        } else {
            setData()
            EventBus.postData(0, MyAdapter::class.java.name, true)
        }
    }
}
