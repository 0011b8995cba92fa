/*
 * Base activity that gives screens a standard title bar with a back button, a title and a
 * right-hand menu, and records page time with MobclickAgent. The three initPubTitleBar overloads
 * pass down to the four-argument form, filling in an empty menu text and -1 as the menu icon. Each
 * title-bar view is looked up by id and skipped when absent, so layouts without the bar still
 * work. Menu taps are sent to this activity's onClick, which subclasses override. isMustLogin and
 * isLogin both return false here.
 */
package cn.torretia.newmymvpkotlin.pdf;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torretia.newmymvpkotlin.R;

import com.thl.framework.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 带pub_title_bar的基类Activity，该Activity有标准的标题栏显示
 */
public abstract class BaseAppActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Bundle key under which onRestoreInstanceState looks for a saved photo Uri.
     */
    public static final String EXTRA_RESTORE_PHOTO = "extra_photo";
    @Override
    public void initData() {
    }

    /**
     * Receives clicks on the title-bar menu, because initPubTitleBar registers this activity as
     * the menu's listener; it does nothing unless a subclass overrides it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            Uri photoUri = savedInstanceState.getParcelable(EXTRA_RESTORE_PHOTO);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计时长
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化pub_title_bar,包括返回，标题、菜单
     *
     * @param title      标题
     * @param isShowBack 是否显示返回按钮
     */
    protected void initPubTitleBar(String title, boolean isShowBack) {
        // Passing an empty menu text leads to -1 as the icon, so the four-argument overload hides
        // the menu area.
        initPubTitleBar(title, isShowBack, "");
    }

    /**
     * 初始化pub_title_bar,包括返回，标题、菜单
     *
     * @param title       标题
     * @param isShowBack  是否显示返回按钮
     * @param menuMessage pub_title_bar右上角点击显示的文字
     */
    protected void initPubTitleBar(String title, boolean isShowBack,
                                   String menuMessage) {
        initPubTitleBar(title, isShowBack, menuMessage, -1);
    }

    /**
     * Static so any Context can call it; returns heightPixels from the default display's metrics.
     */
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 初始化pub_title_bar,包括返回，标题、菜单
     *
     * @param title       标题
     * @param isShowBack  是否显示返回按钮
     * @param menuMessage pub_title_bar右上角点击显示的文字
     * @param menuIcon    显示的菜单的icon资源,-1：不显示
     */
    protected void initPubTitleBar(String title, boolean isShowBack,
                                   String menuMessage, int menuIcon) {
        View viewBack = findViewById(R.id.pub_title_back);
        TextView tvTitle = findViewById(R.id.pub_title_title);
        View llMenu = findViewById(R.id.pub_title_menu);

        if (viewBack != null) {
            // With isShowBack true the back view closes the activity; with false it is set to GONE
            // and takes no space.
            if (isShowBack) {
                viewBack.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else
                viewBack.setVisibility(View.GONE);
        }
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        // Menu text wins over the icon: ("Save", icon) shows only the text, ("", icon) shows the
        // icon, and ("", -1) hides the whole menu. Only the outer menu's visibility is changed,
        // never the text or image view on its own.
        if (llMenu != null) {
            final TextView menu = findViewById(R.id.pub_title_menu_text);
            ImageView img = findViewById(R.id.pub_title_menu_img);
            llMenu.setOnClickListener(this);
            llMenu.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(menuMessage) && menu != null) {
                menu.setText(menuMessage);
            } else if (menuIcon != -1 && img != null) {
                img.setImageResource(menuIcon);
            } else {
                llMenu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tints the back view only when it is an ImageView, colors the title text, and colors the menu
     * text if that view exists, else tints the menu icon, else hides the menu. It also registers
     * this activity as the menu's click listener again.
     */
    protected void changePubTitleColor(int backColor, int color) {
        View viewBack = findViewById(R.id.pub_title_back);
        TextView tvTitle = findViewById(R.id.pub_title_title);
        View llMenu = findViewById(R.id.pub_title_menu);
        if (viewBack != null) {
            if (viewBack instanceof ImageView) {
                ((ImageView) viewBack).setColorFilter(color);
            }
        }
        if (tvTitle != null) {
            tvTitle.setTextColor(color);
        }
        if (llMenu != null) {
            final TextView menu = findViewById(R.id.pub_title_menu_text);
            ImageView img = findViewById(R.id.pub_title_menu_img);
            llMenu.setOnClickListener(this);
            if (menu != null) {
                menu.setTextColor(color);
            } else if (img != null) {
                img.setColorFilter(color);
            } else {
                llMenu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Screens built on this class do not require login by default.
     */
    @Override
    public boolean isMustLogin() {
        return false;
    }

    /**
     * 是否为登录
     *
     * @return true已登录，false未登录
     */
    @Override
    public boolean isLogin() {
        return false;
    }
}
