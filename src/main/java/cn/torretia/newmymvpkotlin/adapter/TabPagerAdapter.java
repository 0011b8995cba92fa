/*
 * Each notifyDataSetChanged call tears down and rebuilds every page because getItemPosition always
 * reports POSITION_NONE. Page 0 is then re-created or refreshed from the current curFont, so the
 * usual order is setCurFont, then notifyDataSetChanged. The adapter reports a selected page only
 * if the caller also registers it on the ViewPager as a page change listener. The fragments list
 * sets the page count, and its entry 0 only reserves the slot for the font page.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torretia.newmymvpkotlin.fragment.FontEditFragment;
import cn.torretia.newmymvpkotlin.listener.IItemOnClickedListener;
import cn.torretia.newmymvpkotlin.tool.GraphicUtils;

import com.sendtion.xrichtext.Font;

import java.util.ArrayList;

/**
 * Pager whose page 0 is always a FontEditFragment built from curFont. Every other page comes from
 * fragments. It also listens for page changes and forwards the selected index to
 * pageChangedOnClickedListener.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Its size is the page count; the element at index 0 is never returned by getItem.
     */
    private ArrayList<Fragment> fragments;
    Context context;
    IItemOnClickedListener fontItemOnClickedListener;
    IItemOnClickedListener pageChangedOnClickedListener;
    /**
     * When null, page 0 is built from a fresh Font's defaults instead.
     */
    Font curFont;
    /**
     * Registering with the ViewPager is left to the caller; until then onPageSelected never fires.
     */
    public TabPagerAdapter(Context context, FragmentManager fragmentManager, ArrayList<Fragment> fragments , IItemOnClickedListener pageChangedOnClickedListener){
        super(fragmentManager);
        this.context = context;
        this.fragments = fragments;

        this.pageChangedOnClickedListener = pageChangedOnClickedListener;
    }
    /**
     * Affects page 0 only when it is next built or instantiated, for example after
     * notifyDataSetChanged.
     */
    public void setCurFont(Font f){
        this.curFont = f;
    }
    /**
     * The listener is handed to the fragment only inside getItem, so a page 0 that already exists
     * keeps whatever listener it was created with.
     */
    public void setFontItemOnClickedListener(IItemOnClickedListener itemOnClickedListener){
        this.fontItemOnClickedListener= itemOnClickedListener;
    }
    @Override

    public Fragment getItem(int position) {
        // Page 0 is created here instead of read from fragments, so fragments.get(0) is never shown,
        // though it still counts toward getCount().
        if(position == 0){
            // The default Font size is passed unchanged, while curFont's size goes through px2dip
            // below, so the two branches treat size in different units.
            if(curFont == null){
                Font font = new Font();
                return FontEditFragment.newInstance(Color.parseColor(font.color),font.size).setItemOnClickedListener(fontItemOnClickedListener);
            }else{
                // Color.parseColor throws IllegalArgumentException if curFont.color is not a
                // colour string it can parse.
                return FontEditFragment.newInstance(Color.parseColor(curFont.color),GraphicUtils.px2dip(context,curFont.size)).setItemOnClickedListener(fontItemOnClickedListener);
            }
        }

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    /**
     * 页面选中时调用
     * @param i 当前Item项
     */
    @Override
    public void onPageSelected(int i) {
        //抛出Page切换事件
        pageChangedOnClickedListener.onClick(i,null);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if(position == 0) {
            // The superclass may hand back an existing or state-restored fragment without calling
            // getItem, so the current font is pushed in here as well; the cast relies on getItem
            // always producing a FontEditFragment for position 0.
            FontEditFragment f = (FontEditFragment) super.instantiateItem(container, position);
            if(curFont != null){
                f.updateArguments(Color.parseColor(curFont.color), GraphicUtils.px2dip(context,curFont.size));
            }
            return f;
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager discard and re-instantiate every page on
        // notifyDataSetChanged, which is how a new curFont reaches page 0.
        return POSITION_NONE;
    }
}
