/*
 * Builds on BaseAppActivity with ButterKnife view binding, a spacer sized to the status bar, a
 * hook for intent extras, RecyclerView setup helpers and a lazily created Gloading holder for
 * loading, empty and failed states. initializeView binds views, sizes the spacer, stores mContext,
 * passes extras on and makes the status bar transparent with dark text. The binding is released in
 * onDestroy. mStateEnable tracks the lifecycle: true from onStart or onResume, false after
 * onSaveInstanceState or onStop.
 */
package cn.torretia.newmymvpkotlin.pdf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.bean.TimeBean;
import cn.torretia.newmymvpkotlin.custom.GridSpaceItemDecoration;
import cn.torretia.newmymvpkotlin.tool.GraphicUtils;
import cn.torretia.newmymvpkotlin.tool.MyUtils;

import com.billy.android.loading.Gloading;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.thl.framework.statusbar.StatusBarTransluteUtils;

public abstract class MyBaseAppActivity extends BaseAppActivity {
    /**
     * Set in initializeView. The linear-list and spaced-grid initRecyclerView overloads pass it to
     * their layout managers, so they rely on initializeView having run first.
     */
    protected Activity mContext;
    /**
     * True between onStart/onResume and the next onSaveInstanceState/onStop; read through
     * isStateEnable.
     */
    boolean mStateEnable;
    public Unbinder unbinder;
    @Override
    public void initializeView() {
        // Binding comes first so annotated view fields are filled before anything below or in
        // subclasses uses them.
        unbinder = ButterKnife.bind(this);

        adjustMarginTop();
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Called only when the launching intent carries extras; subclasses override
            // getBundleExtras to read them.
            getBundleExtras(bundle);
        }
        StatusBarTransluteUtils.newInstance(this).setStatusBarTransparent().setTextBlack(true);
    }

    protected void getBundleExtras(Bundle extras) {
    }

    protected void applyPermissions() {
        int length = permissions.length;
    }

    @Override
    protected void initPubTitleBar(String title, boolean isShowBack) {
        initPubTitleBar(title, isShowBack, "");
    }

    @Override
    protected void initPubTitleBar(String title, boolean isShowBack,
                                   String menuMessage) {
        initPubTitleBar(title, isShowBack, menuMessage, -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if initializeView never ran, so the check avoids a null call on
        // early destroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void initPubTitleBar(String title, boolean isShowBack,
                                   String menuMessage, int menuIcon) {
        // The base setup runs first, then the status-bar spacer is sized again, so screens that
        // call initPubTitleBar get the spacer fixed as well.
        super.initPubTitleBar(title, isShowBack, menuMessage, menuIcon);
        adjustMarginTop();
    }

    public View spanView;

    /**
     * Gives view_top_span a height equal to the status bar so content sits below the transparent
     * status bar; a layout without that view is left unchanged.
     */
    public void adjustMarginTop() {
        spanView = findViewById(R.id.view_top_span);
        if (spanView == null) {
            return;
        }

        int statusBarHeight = GraphicUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = spanView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        spanView.setLayoutParams(layoutParams);
    }

    public void initRecyclerView(int spanCount, RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // Hands off to the staggered-grid overload, which also sets the layout_no_content empty
        // view.
        initRecyclerView(spanCount, recyclerView, adapter, 5);
    }

    /**
     * Every item in the adapter data must be a TimeBean, or the cast in getSpanSize throws. An
     * item whose isTop is true takes two spans and others take one, so with spanCount 3 a top item
     * fills two of the three columns.
     */
    public void initRecyclerView(RecyclerView recyclerView, final BaseQuickAdapter adapter, int spanCount, Context context) {
        // 设置以网格的形式显示
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {// 设置跨度查询
            @Override
            public int getSpanSize(int position) {
                TimeBean timeBean = (TimeBean) adapter.getData().get(position);
                if (timeBean.isTop()) {// 置顶条目占两格
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        MyUtils.optimizeRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void initRecyclerView(int spanCount, RecyclerView recyclerView, BaseQuickAdapter adapter, int orientation) {
        // A vertical staggered grid; the adapter shows layout_no_content while its data is empty.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        MyUtils.optimizeRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_no_content, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Storage read and write permissions, used by applyPermissions.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, //外部存储
            Manifest.permission.READ_EXTERNAL_STORAGE};// 读取权限

    /**
     * Same grid as the BaseQuickAdapter version, but a plain adapter gets no empty view.
     */
    public void initRecyclerView(int spanCount, RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        MyUtils.optimizeRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void initRecyclerView(int spanCount, int vSpace, int hSpace,
                                 RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        // vSpace and hSpace are given in dp and converted to pixels before the decoration spaces
        // the grid cells.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(spanCount,
                GraphicUtils.dp2px(vSpace), GraphicUtils.dp2px(hSpace)));
        MyUtils.optimizeRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        // Vertical list that shows layout_no_content while the adapter is empty.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        MyUtils.optimizeRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_no_content, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void initRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        MyUtils.optimizeRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStateEnable = true;
    }

    @Override
    protected void onResume() {
        mStateEnable = true;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Cleared before super runs, so the flag already reads false once state saving starts.
        mStateEnable = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        mStateEnable = false;
        // Marks the app as backgrounded when it is in the background or the screen is locked.
        // Exceptions from these checks are printed and swallowed so super.onStop always runs. The
        // flag is never reset to false in this class.
        try {
            if (MyUtils.isAppOnBackground(getApplicationContext())) {
                isAppOnBackground = true;
            } else if (MyUtils.isLockScreeen(getApplicationContext())) {
                isAppOnBackground = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    boolean isAppOnBackground = false;

    public boolean isStateEnable() {
        return mStateEnable;
    }

    protected Gloading.Holder mHolder;
    /**
     * 是否显示分锁屏界面
     */
    boolean isNumberLockShowForCur = true;

    /**
     * 初始化加载动画
     */
    protected void initLoadingStatusViewIfNeed() {
        // The holder is created once and wraps this activity's content; its retry action calls
        // onLoadRetry.
        if (mHolder == null) {
            mHolder = Gloading.getDefault().wrap(this).withRetry(new Runnable() {
                @Override
                public void run() {
                    onLoadRetry();
                }
            });
        }
    }

    public void showLoading() {
        // Each show method creates the holder first if needed, so the four methods can be called
        // in any order without an earlier setup call.
        initLoadingStatusViewIfNeed();
        mHolder.showLoading();
    }

    public void showLoadSuccess() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadSuccess();
    }

    public void showLoadFailed() {
        initLoadingStatusViewIfNeed();
        mHolder.showLoadFailed();
    }

    public void showEmpty() {
        initLoadingStatusViewIfNeed();
        mHolder.showEmpty();
    }

    /**
     * Runs when the user taps retry on the failed view; it does nothing unless a subclass
     * overrides it.
     */
    protected void onLoadRetry() {

    }
}
