/*
 * Base fragment that, once its root view exists, binds views, points mContext at the host
 * activity, sizes an optional top spacer to the status bar and makes the status bar transparent
 * with dark text. Subclasses then use its helpers to wire RecyclerViews to BaseQuickAdapter
 * instances, to start activities, and to drive a lazily created Gloading status holder whose retry
 * calls onLoadRetry. The navigation, linear-list and loading helpers read mContext, so they depend
 * on initializeView having run first. onDestroy releases the ButterKnife binding made there.
 */
package cn.torretia.newmymvpkotlin.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import cn.torretia.newmymvpkotlin.tool.GraphicUtils;
import cn.torretia.newmymvpkotlin.tool.MyUtils;

import com.billy.android.loading.Gloading;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.thl.framework.statusbar.StatusBarTransluteUtils;

public class MyBaseFragment extends BaseAppFragment {
    protected final String TAG = this.getClass().getSimpleName();

    protected Unbinder unbinder;

    protected Activity mContext;
    protected Gloading.Holder mHolder;

    private View spanView;

    @Override
    public int thisLayoutResourceId() {
        return 0;
    }

    @Override
    public void initializeView() {
        // ButterKnife binds against rootView, so the root view must already be inflated when this
        // runs; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        adjustMarginTop();
        StatusBarTransluteUtils.newInstance(mContext).setStatusBarTransparent().setTextBlack(true);
    }

    /**
     * Only layouts containing view_top_span are changed; any other layout returns at the null
     * check with nothing altered.
     */
    public void adjustMarginTop(){
        //调整控件的高
        spanView = rootView.findViewById(R.id.view_top_span);
        if (spanView == null) return;
        int topHeight = GraphicUtils.getStatusBarHeight(getActivity());
        // The spacer height is the status bar height plus 2 dp in pixels; e.g. a 72 px status bar
        // with dp2px(2) returning 6 gives a 78 px spacer.
        topHeight = topHeight + GraphicUtils.dp2px(2);
        //动态改变高度
        ViewGroup.LayoutParams params =spanView.getLayoutParams();
        // The existing LayoutParams are changed and set back, which requests a new layout pass
        // with the new height.
        params.height=topHeight;//height为所需高度
        spanView.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initializeView never ran, so there is no binding to release.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void initRecyclerView(int spanCount, RecyclerView recyclerView, boolean isEmpty, BaseQuickAdapter baseQuickAdapter) {
        // Delegates to the staggered-grid overload with spacing 5.
        initRecyclerView(spanCount, recyclerView, baseQuickAdapter, 5, isEmpty);
    }

    public void initRecyclerView(int spanCount, RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter, int spacing, boolean isEmpty) {
        // Vertical staggered grid with spanCount columns; isEmpty chooses whether the adapter
        // shows layout_no_content when it has no data.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        MyUtils.optimizeRecyclerView(recyclerView);
        if (isEmpty)
            baseQuickAdapter.setEmptyView(R.layout.layout_no_content, recyclerView);
        recyclerView.setAdapter(baseQuickAdapter);

    }

    public void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter, boolean isEmpty) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);  //设置布局管理器
        MyUtils.optimizeRecyclerView(recyclerView);
        if (isEmpty)
            baseQuickAdapter.setEmptyView(R.layout.layout_no_content, recyclerView);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    public void initRecyclerView(RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter,int spanCount,Context context) {
        // Items whose TimeBean.isTop() is true take 2 spans and the rest take 1; with spanCount 2
        // a top item fills a whole row as a header while the others pair up two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every adapter item is cast to TimeBean, so this overload needs an adapter
                // holding TimeBean data.
                TimeBean item = (TimeBean) baseQuickAdapter.getData().get(position);
                if (item.isTop()) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);  //设置布局管理器
        MyUtils.optimizeRecyclerView(recyclerView);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    public void initHorizontalRecyclerView(RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);  //设置布局管理器
        MyUtils.optimizeRecyclerView(recyclerView);
        recyclerView.setAdapter(baseQuickAdapter);
    }

    /**
     * 页面跳转
     *
     * @param clz
     */
    protected void readyGo(Class<?> clz) {
        readyGo(clz, null);
    }


    /**
     * 页面跳转带参数
     *
     * @param clz
     * @param bundle
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        // The new activity is started from the host activity; a null bundle starts it without
        // extras.
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 页面跳转并且关闭当前页面
     *
     * @param clz 要跳转的类
     */
    protected void readyGoThenKill(Class<?> clz) {
        readyGoThenKill(clz, null);
    }

    /**
     * 页面跳转并关闭当前activity
     *
     * @param clz    要跳转的类
     * @param bundle 跳转的带的参数
     */
    protected void readyGoThenKill(Class<?> clz, Bundle bundle) {
        readyGo(clz, bundle);
        // Finishes the host activity, not just this fragment, right after the start request.
        mContext.finish();
    }

    /**
     * 携带返回值的页面跳转
     *
     * @param clz 要跳转的类
     */
    protected void readyGoForResult(Class<?> clz, int requestCode) {
        Intent intent = new Intent(mContext, clz);
        // Started through the fragment, so the result is delivered to this fragment's
        // onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    //--------------------- Gloading ---------------------
    protected void initLoadingStatusViewIfNeed() {
        // Created on first use by wrapping the host activity, then reused by every later call.
        if (mHolder == null) mHolder = Gloading.getDefault().wrap(mContext)
                .withRetry(new Runnable() {
                    @Override
                    public void run() {
                        onLoadRetry();
                    }
                });
    }

    /**
     * Each show method first ensures the holder exists, so any of them can be called first.
     */
    public void showLoading() {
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
     * Empty hook; a subclass overrides it to reload when retry is pressed on the failed state.
     */
    protected void onLoadRetry() {
    }
    //--------------------- Gloading ---------------------
}
