/*
 * Checks that the target app is installed, then fills a plain-text ACTION_SEND intent bound to
 * that app's package or activity and starts it. Both outcomes reach the result callback as texts:
 * getMessage for a missing app, getSuccessful once the intent has started.
 */
package cn.torretia.newmymvpkotlin.custom;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.torretia.newmymvpkotlin.myinterface.BaseViewCustom;

/**
 * Shares a link with its title and text to QQ or WeChat through the system's share intent. The
 * result hears the app that was opened, or a message when that app is not installed.
 */
public class ShareHelper {
    private static final String QQ = "com.tencent.mobileqq";
    private static final String WX = "com.tencent.mm";

    private final Activity activity;
    private final BaseViewCustom<String> result;

    public ShareHelper(Activity activity, BaseViewCustom<String> result) {
        this.activity = activity;
        this.result = result;
    }

    public void ShareQQ(String url, String title, String description) {
        share(new Intent().setPackage(QQ), "QQ", url, title, description);
    }

    /** thumbRes: the thumbnail of an SDK share, -1 for none; a share intent carries text only. */
    public void wxShare(String url, String title, String description, int thumbRes) {
        // An explicit activity picks the chat-share screen rather than letting the package choose.
        share(new Intent().setComponent(new ComponentName(WX, "com.tencent.mm.ui.tools.ShareImgUI")), "微信", url, title, description);
    }

    /** To WeChat Moments. */
    public void wxShareFriend(String url, String title, String description, int thumbRes) {
        share(new Intent().setComponent(new ComponentName(WX, "com.tencent.mm.ui.tools.ShareToTimeLineUI")), "微信", url, title, description);
    }

    private void share(Intent intent, String appName, String url, String title, String description) {
        // QQ intents carry only a package and WeChat intents only a component; both reduce here to
        // one package name.
        String pkg = intent.getPackage() != null ? intent.getPackage() : intent.getComponent().getPackageName();
        try {
            // Throws NameNotFoundException when the package is absent, which ends the share before
            // any intent starts.
            activity.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            result.getMessage("您还没有安装" + appName);
            return;
        }
        intent.setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        activity.startActivity(intent);
        result.getSuccessful("正在打开" + appName);
    }
}
