/*
 * Sets up the libraries and the app-wide statics when the process starts. Other code reads these
 * static fields directly, so they hold values only after onCreate has run.
 */
package cn.torretia.newmymvpkotlin.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.torretia.newmymvpkotlin.data.publicdata.LoginData;
import cn.torretia.newmymvpkotlin.tool.SharedPfUtils;

import com.blankj.utilcode.util.Utils;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the context, the signed-in user record (kept in preferences across starts),
 * the preferences wrapper and the open activities.
 */
public class AppClient extends Application {

    public static Context appContext;
    public static LoginData userData;
    public static SharedPfUtils sharedPf;
    /**
     * BaseActivity adds each screen in onCreate and removes it in onDestroy, so this holds the
     * screens that are alive.
     */
    public static List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Utils.init(this);
        LitePal.initialize(this);
        sharedPf = new SharedPfUtils(appContext);
        userData = LoginData.load();
    }
}
