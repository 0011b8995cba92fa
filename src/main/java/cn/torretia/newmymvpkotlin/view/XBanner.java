/*
 * Wraps a ViewPager whose inner adapter builds each page from layoutResId for the matching entry
 * of items. It lets the XBannerAdapter fill the page and sets a click handler on it. setBannerData
 * and loadImage both make the pager rebuild its pages. Auto play is a runnable on a main-thread
 * Handler that advances one page and posts itself again; startAutoPlay starts it, and detaching
 * from the window stops it.
 */
package cn.torretia.newmymvpkotlin.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torretia.newmymvpkotlin.bean.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's banner: one page per item, each page made from the given layout and filled by the
 * loadImage adapter; a tap on a page reports its item; auto play moves to the next page in turn.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        /**
         * Called once per page built, with the page's item as model and the freshly inflated view.
         */
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /**
     * Milliseconds between page turns.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BaseBannerInfo> items = new ArrayList<>();
    private int layoutResId;
    private XBannerAdapter adapter;
    private OnItemClickListener onItemClickListener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                // Wraps around: with 3 items, page 2 goes to page 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
            }
            // Posts itself again even with one item or none, so the loop goes on until removed.
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> models) {
        this.layoutResId = layoutResId;
        items.clear();
        // The models are copied into this view's own list, so later changes to the caller's list
        // do not show.
        items.addAll(models);
        viewPager.getAdapter().notifyDataSetChanged();
        // Returns to the first page without an animation.
        viewPager.setCurrentItem(0, false);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        // Rebuilds the pages already made so that the new adapter fills them.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void startAutoPlay() {
        // Removes a pending run first, so repeated calls leave one loop instead of two turning
        // pages twice as fast.
        stopAutoPlay();
        handler.postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the handler no longer holds the view after it leaves the window.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object is the page view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false, then added below by hand, as PagerAdapter expects
            // of instantiateItem.
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            BaseBannerInfo item = items.get(position);
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, item, view, position);
            }
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(XBanner.this, item, v, position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Returning POSITION_NONE makes each notifyDataSetChanged destroy every page and call
         * instantiateItem again, which reruns loadBanner.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // pages are rebuilt when the data or the loader changes
            return POSITION_NONE;
        }
    }
}
