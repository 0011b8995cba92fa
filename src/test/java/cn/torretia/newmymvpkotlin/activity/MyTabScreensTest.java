/*
 * Robolectric tests that drive the screens reached from the 我的 tab through real clicks, then check
 * the visible text, the intents fired and the state left in AppClient, LoginData, AppConst and
 * AppServerStub. AppServerStub is started before every test, and the feedback test reads back what
 * the stub recorded. Asynchronous steps are awaited with waitFor until the activity under test is
 * finishing. The helpers started and loadedUrl work as a chain: started takes the next intent an
 * activity fired, checks its target and builds that activity from it, and loadedUrl reads the URL
 * that activity's WebView loaded.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.base.BaseActivity;
import cn.torretia.newmymvpkotlin.data.publicdata.LoginData;
import cn.torretia.newmymvpkotlin.tool.AppConst;
import cn.torretia.stubserver.AppServerStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static cn.torretia.newmymvpkotlin.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the 我的 tab opens: login, settings, feedback, about, agreements, contact. */
@RunWith(RobolectricTestRunner.class)
public class MyTabScreensTest {

    /**
     * Runs before every test, so the stub is up before any activity is built.
     */
    @Before
    public void startServer() {
        AppServerStub.start();
    }

    @Test
    public void feedbackReachesTheServerAndEmptyIsRefused() throws Exception {
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        // Counting first keeps the later check relative, so entries already held by the stub do
        // not matter; exactly one must be added.
        int before = AppServerStub.feedback().size();
        ((EditText) opinion.findViewById(R.id.et_opinion)).setText("   ");
        opinion.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(opinion.isFinishing());

        ((EditText) opinion.findViewById(R.id.et_opinion)).setText("希望增加夜间模式");
        opinion.findViewById(R.id.btn_submit).performClick();
        // The submit completes asynchronously, so the test waits until the activity closes before
        // reading the stub's list and the last toast.
        waitFor(opinion::isFinishing);
        List<Map<String, Object>> got = AppServerStub.feedback();
        assertEquals(before + 1, got.size());
        assertEquals("希望增加夜间模式", got.get(got.size() - 1).get("content"));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsVersionAgreementsAndFilingRow() {
        // The filing row's visibility is settled when the activity is set up, so F_BeianCode is
        // cleared before building, and an empty code must hide the row.
        AppConst.INSTANCE.setF_BeianCode("");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号:9.7.8", ((TextView) about.findViewById(R.id.tv_server_code)).getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.beian).getVisibility());

        about.findViewById(R.id.tv_user_url).performClick();
        // Each click fires an intent that started() turns into a live AgreementActivity, and its
        // WebView must have loaded the matching AppConst URL.
        assertEquals(AppConst.INSTANCE.getUserUrl(), loadedUrl(started(about, AgreementActivity.class)));
        about.findViewById(R.id.tv_private_url).performClick();
        Activity privacy = started(about, AgreementActivity.class);
        assertEquals(AppConst.INSTANCE.getPrivateUrl(), loadedUrl(privacy));
        // The privacy page also sets the screen title, not just the loaded URL.
        assertEquals("隐私政策", privacy.getTitle().toString());

        // With both values set, a freshly built activity shows the row with the code, and clicking
        // the row opens BeianUrlActivity on the given URL.
        AppConst.INSTANCE.setF_BeianCode("ICP备12345678号");
        AppConst.INSTANCE.setF_BeianUrl("https://resource.example/beian.html");
        about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.VISIBLE, about.findViewById(R.id.beian).getVisibility());
        assertEquals("ICP备12345678号", ((TextView) about.findViewById(R.id.beian_code)).getText().toString());
        about.findViewById(R.id.beian).performClick();
        assertEquals("https://resource.example/beian.html", loadedUrl(started(about, BeianUrlActivity.class)));
    }

    @Test
    public void contactPageIsTheServiceUrl() {
        // The URL must carry a numeric user_id followed by further query parameters.
        ServiceH5Activity contact = Robolectric.buildActivity(ServiceH5Activity.class).setup().get();
        // a new guest gets a visitor id
        assertTrue(loadedUrl(contact).matches("http://chat\\.example/chat-client/index\\.html\\?user_id=\\d+&.*"));
    }

    @Test
    public void loginThenLogOutAndCancelAccountAfterConfirming() throws Exception {
        // A plain tap on login yields a guest whose name starts with 游客, and LoginData.load() sees
        // the login as well, so it was persisted.
        logIn();
        String userid = AppClient.userData.getUserid();
        assertTrue(AppClient.userData.getUserName().startsWith("游客"));
        assertTrue(LoginData.load().isLogin());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_exit_login).performClick();
        // Exit asks for confirmation first: cancel only closes the dialog and keeps the login,
        // while confirm logs out both in memory and in stored LoginData.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出当前账号吗？", ((TextView) confirm.findViewById(R.id.tv_confirm_content)).getText().toString());
        confirm.findViewById(R.id.btn_confirm_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(AppClient.userData.isLogin());
        setting.findViewById(R.id.tv_exit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_sure).performClick();
        waitFor(setting::isFinishing);
        assertFalse(AppClient.userData.isLogin());
        assertFalse(LoginData.load().isLogin());

        logIn();
        // After a plain logout the next login returns the same user id, while after the account is
        // cancelled the next login gets a different one; this contrast is what tells the two
        // actions apart.
        assertEquals(userid, AppClient.userData.getUserid());
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_cancel_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_sure).performClick();
        waitFor(setting::isFinishing);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(AppClient.userData.isLogin());
        logIn();
        assertFalse(userid.equals(AppClient.userData.getUserid()));
    }

    /**
     * Builds LoginActivity, taps login and waits until it finishes; callers rely on
     * AppClient.userData being logged in when this returns.
     */
    private static void logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertTrue(AppClient.userData.isLogin());
    }

    /**
     * Pops the next intent fired by from, so calls must follow the click that fired it and in the
     * same order. Building the activity from that intent lets its extras reach the new screen.
     */
    private static Activity started(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Expects the WebView as the first child of android.R.id.content, so another layout there
     * makes the cast fail. Returns the last URL that Robolectric recorded being loaded.
     */
    private static String loadedUrl(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }
}
