/*
 * Checks the 我的 tab of MainActivity under Robolectric against the AppServerStub server. Each test
 * gets a fresh activity with the tab selected, then clicks views and reads the started intents
 * through nextStarted, which yields null when nothing was started. Covered are the guest and
 * logged-in header texts, login and logout, the share dialog, which needs share data fetched from
 * the server, the list rows and member entry, and the number-lock switch gated on membership.
 * Membership is simulated by setting the shared user's status to "2".
 */
package cn.torretia.newmymvpkotlin.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.MainActivity;
import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.VipActivity;
import cn.torretia.newmymvpkotlin.activity.AboutActivity;
import cn.torretia.newmymvpkotlin.activity.LoginActivity;
import cn.torretia.newmymvpkotlin.activity.NumberLockActivity;
import cn.torretia.newmymvpkotlin.activity.OpinionActivity;
import cn.torretia.newmymvpkotlin.activity.ServiceH5Activity;
import cn.torretia.newmymvpkotlin.activity.SettingActivity;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.config.PreferenceConfig;
import cn.torretia.newmymvpkotlin.tool.MyUtils;
import cn.torretia.stubserver.AppServerStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static cn.torretia.newmymvpkotlin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * Rebuilt in openTab before every test.
     */
    private MainActivity main;

    @Before
    public void openTab() {
        // The server is started first so the activity's requests during setup reach it.
        AppServerStub.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_my).performClick();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call sees a new start or null.
     */
    private String nextStarted() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void guestTextsThenTheUsersNameAfterLoggingIn() throws Exception {
        assertEquals("未登录", text(R.id.tvLoginName));
        assertEquals("登录后体验更多精彩", text(R.id.tvVipType));
        assertEquals("会员未开通", text(R.id.tvUserVipState));
        assertEquals("立即开通", text(R.id.tvGotoVip));
        // As a guest, the head opens LoginActivity.
        main.findViewById(R.id.ivMineHead).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());

        // A long click shows a confirm dialog; confirming it logs in through the server, and the
        // name then starts with 游客.
        main.findViewById(R.id.ivMineHead).performLongClick();
        Dialog login = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.btn_confirm_sure).performClick();
        waitFor(() -> text(R.id.tvLoginName).startsWith("游客"));
        assertEquals(AppClient.userData.getUserName(), text(R.id.tvLoginName));
        assertEquals("普通用户", text(R.id.tvVipType));
        // Confirming also dismisses the dialog.
        assertFalse(login.isShowing());
        main.findViewById(R.id.ivMineHead).performClick();
        // Once logged in, the head starts no activity.
        assertNull(nextStarted());

        // logging out in the settings brings the page back to the guest texts
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_exit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_sure).performClick();
        waitFor(() -> text(R.id.tvLoginName).equals("未登录"));
    }

    @Test
    public void shareOpensTheDialogWithTheServersShareData() throws Exception {
        // The second fragment of the manager is taken to be the MyFragment.
        Object fragment = main.getSupportFragmentManager().getFragments().get(1);
        // The private shareData field is read by reflection; the test waits until the server's
        // answer fills it, because sharing opens nothing without it.
        java.lang.reflect.Field shareData = MyFragment.class.getDeclaredField("shareData");
        shareData.setAccessible(true);
        waitFor(() -> get(shareData, fragment) != null);

        main.findViewById(R.id.menu_share_friend).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The first target's app is not installed in the Robolectric package manager, so a toast
        // appears and the dialog closes.
        share.findViewById(R.id.llShareQQ).performClick();
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());

        // Registering this package with the shadow package manager makes the other two targets
        // treat their app as installed.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(main.getPackageManager()).installPackage(wx);
        main.findViewById(R.id.menu_share_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llSharePyq).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The share goes to an explicit component as ACTION_SEND, and its text joins the server's
        // title, description and link with newlines.
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", sent.getComponent().getClassName());
        assertEquals("日记：记录每一天\n写日记、加图片、导出PDF，一起来记录生活\nhttps://tool.example/share/diary.html",
                sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("正在打开微信", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.menu_share_friend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llShareWx).performClick();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareWithoutTheServersShareDataOpensNothing() {
        // Points the server property at an address the test expects to fail, so the new activity
        // never gets share data.
        System.setProperty(AppServerStub.PROPERTY, "http://127.0.0.1:1/");
        try {
            MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
            offline.findViewById(R.id.tv_tab_my).performClick();
            Dialog before = ShadowDialog.getLatestDialog();
            offline.findViewById(R.id.menu_share_friend).performClick();
            // The latest dialog is still the earlier one, so the click opened none.
            assertEquals(before, ShadowDialog.getLatestDialog());
        } finally {
            // Restarts the stub even if an assertion fails, so later tests reach the server.
            AppServerStub.start();
        }
    }

    @Test
    public void listEntriesAndMemberEntryOpenTheirScreens() {
        RecyclerView list = main.findViewById(R.id.rvMyList);
        Class<?>[] screens = {OpinionActivity.class, ServiceH5Activity.class, AboutActivity.class, SettingActivity.class};
        String[] titles = {"意见反馈", "联系我们", "关于我们", "设置"};
        // findViewHolderForAdapterPosition returns null for rows not yet bound, so pending layout
        // is run first.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < screens.length; i++) {
            // titles and screens are paired by index with the list's row order.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], ((TextView) row.itemView.findViewById(R.id.tv_item_my_title)).getText().toString());
            row.itemView.performClick();
            assertEquals(screens[i].getName(), nextStarted());
        }
        main.findViewById(R.id.rl_vip).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted());
    }

    @Test
    public void lockSwitchIsForMembersAndTurnsOffWithoutTheCode() {
        android.widget.CheckBox lock = main.findViewById(R.id.cb_password);
        // A guest is sent to VipActivity and the box does not stay checked.
        lock.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted());
        assertFalse(lock.isChecked());

        // Status "2" makes the shared user a member.
        AppClient.userData.setStatus("2");
        lock.performClick();
        Intent setting = shadowOf(main).getNextStartedActivity();
        assertEquals(NumberLockActivity.class.getName(), setting.getComponent().getClassName());
        // With no code saved, the lock screen is opened in setting mode.
        assertTrue(setting.getBooleanExtra("isSetting", false));

        // With a code saved, checking turns the lock window on and opens the lock screen, and
        // unchecking turns it off without opening anything.
        PreferenceConfig.setKeyValue("cipher_number", "1234");
        // Reset so the next click checks the box.
        lock.setChecked(false);
        lock.performClick();
        assertTrue(MyUtils.isOpenNumLockWindow());
        assertEquals(NumberLockActivity.class.getName(), nextStarted());
        lock.performClick();
        assertFalse(MyUtils.isOpenNumLockWindow());
        assertNull(nextStarted());
    }

    /**
     * Wraps IllegalAccessException in an AssertionError so the read can run inside the lambda
     * handed to waitFor.
     */
    private static Object get(java.lang.reflect.Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
