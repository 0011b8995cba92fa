/*
 * Shared base for app fragments. It turns off the login requirement, records page start and end
 * with Umeng analytics on resume and pause, and creates a PhotoHelper only when one is first
 * needed. It also sets up a common title bar found in rootView by fixed ids: a back button, a left
 * title, a page title and a right menu that shows either text or an icon. Subclasses call
 * initPubTitleBar once rootView exists, may recolor the bar with changePubTitleColor, and receive
 * menu taps through onClick.
 */
package cn.torretia.newmymvpkotlin.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.tool.dairy.PhotoHelper;

import com.thl.framework.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseAppFragment extends BaseFragment implements View.OnClickListener {
    private PhotoHelper mPhotoHelper;
    /**
     * Lazy getter; every caller shares the one helper made on first use, bound to this fragment.
     */
    protected PhotoHelper getPhotoHelper() {
        if (mPhotoHelper == null) {
            mPhotoHelper = new PhotoHelper(this);
        }
        return mPhotoHelper;
    }

    @Override
    public boolean isMustLogin() {
        return false;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PhotoHelper photoHelper = getPhotoHelper();
        // Runs after the superclass has saved state. Since the helper is fetched through the
        // getter, saving state also creates it if nothing has used it yet.
        photoHelper.getPhoto();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the class name of the host context, not of this fragment, so fragments
        // in one activity report under the same name.
        MobclickAgent.onPageStart(getContext().getClass().getName());
        MobclickAgent.onResume(getContext());
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getContext().getClass().getName());
        MobclickAgent.onPause(getContext());
    }


    @Override
    protected void initPubTitleBar(String pageTitle, String leftTitle, boolean isBack) {
        // Passes an empty menu text, which falls through to the icon check in the full overload.
        initPubTitleBar(pageTitle, leftTitle, isBack, "");
    }

    protected void initPubTitleBar(String pageTitle, String leftTitle, boolean isBack, String menuText) {
        // Passes -1 as the "no icon" sentinel tested below, so with no text the menu ends up
        // hidden.
        initPubTitleBar(pageTitle, leftTitle, isBack, menuText, -1);
    }

    protected void initPubTitleBar(String pageTitle, String leftTitle, boolean isBack, String menuText, int drawableRes) {
        // Each view is looked up and may be absent from a given layout; every later step checks
        // for null and skips what is missing.
        View backView = rootView.findViewById(R.id.pub_title_back);
        TextView titleView = rootView.findViewById(R.id.pub_title_title);
        View titleMenu = rootView.findViewById(R.id.pub_title_menu);
        TextView leftTitleView = rootView.findViewById(R.id.pub_left_title);
        if (backView != null) {
            if (isBack) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back goes to the host's onBackPressed rather than popping a fragment
                        // here.
                        getSumContext().onBackPressed();
                    }
                });
            } else {
                backView.setVisibility(View.GONE);
            }
        }

        if (leftTitleView != null) {
            leftTitleView.setText(leftTitle);
        }

        if (titleView != null) {
            titleView.setText(pageTitle);
        }

        if (titleMenu != null) {
            TextView menuTextTitle = rootView.findViewById(R.id.pub_title_menu_text);
            ImageView menuImageViewTitle = rootView.findViewById(R.id.pub_title_menu_img);

            titleMenu.setOnClickListener(this);
            // Made visible first, then hidden again in the final branch if it has neither text nor
            // icon to show.
            titleMenu.setVisibility(View.VISIBLE);
            // Text wins over the icon: if menuText is non-empty and the text view exists,
            // drawableRes is ignored. For example, ("Save", R.drawable.x) shows only "Save".
            if (!TextUtils.isEmpty(menuText) && menuTextTitle != null) {//设置标题栏上的文字
                menuTextTitle.setText(menuText);
            } else if (drawableRes != -1 && menuImageViewTitle != null) {
                menuImageViewTitle.setImageResource(drawableRes);
            } else {
                titleMenu.setVisibility(View.GONE);
            }
        }
    }

    protected void changePubTitleColor(int titleColor, int textOrImageColor) {
        View backView = rootView.findViewById(R.id.pub_title_back);
        TextView titleView = rootView.findViewById(R.id.pub_title_title);
        View titleMenu = rootView.findViewById(R.id.pub_title_menu);
        // The instanceof test also rejects null, so a back view that is not an ImageView keeps its
        // own color.
        if (backView != null && backView instanceof ImageView) {
            ((ImageView) backView).setColorFilter(textOrImageColor);
        }

        if (titleView != null) {
            titleView.setTextColor(textOrImageColor);
        }

        if (titleMenu != null) {
            TextView menuTextTitle = rootView.findViewById(R.id.pub_title_menu_text);
            ImageView menuImageViewTitle = rootView.findViewById(R.id.pub_title_menu_img);

            // Registers the menu click again, so recoloring also leaves the menu sending taps to
            // onClick.
            titleMenu.setOnClickListener(this);
            // Only one of the two menu views is tinted, the text view if present. The menu is
            // hidden only when neither view exists, regardless of what initPubTitleBar showed.
            if (menuTextTitle != null) {
                menuTextTitle.setTextColor(textOrImageColor);
            } else if (menuImageViewTitle != null) {
                menuImageViewTitle.setColorFilter(textOrImageColor);
            } else {
                titleMenu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
    }


    @Override
    public void onClick(View v) {

    }
}
