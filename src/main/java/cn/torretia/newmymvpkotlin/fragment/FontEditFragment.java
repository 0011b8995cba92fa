/*
 * Edits text style: a seek bar sets font size and a horizontal color palette sets the text color,
 * with a swatch showing the current color. Starting values come from the "cur_color" and
 * "font_size" arguments, and updateArguments keeps those arguments in step when the host changes
 * them later. Changes go to one IItemOnClickedListener with code 0 and the new size for the seek
 * bar, or code 1 and the chosen color for a swatch tap. Views are bound by ButterKnife before
 * initializeView, which builds the palette and seek bar and paints the swatch.
 */
package cn.torretia.newmymvpkotlin.fragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.adapter.ColorChooseAdapter;
import cn.torretia.newmymvpkotlin.listener.IItemOnClickedListener;

import net.qiujuer.genius.ui.widget.SeekBar;

public class FontEditFragment extends MyBaseFragment implements ColorChooseAdapter.OnItemClickListener {
    private ColorChooseAdapter colorChooseAdapter;
    @BindView(R.id.recyclerView_color_choose)
    RecyclerView recyclerView;
    @BindView(R.id.sb_font_size)
    SeekBar seekBar;
    @BindView(R.id.imageView_target_bg)
    ImageView colorImageView;
    /**
     * Default -1 and 16 apply only when no argument Bundle was set. newInstance always sets both
     * keys.
     */
    private int curColor=-1;
    int fontSize=16;
    /**
     * Index into colors of the last tapped swatch. It is only stored here, while the color itself
     * goes in curColor.
     */
    private int curPosition;
    IItemOnClickedListener itemOnClickedListener;

    public FontEditFragment setItemOnClickedListener(IItemOnClickedListener itemOnClickedListener) {
        this.itemOnClickedListener = itemOnClickedListener;
        return this;
    }

    public static FontEditFragment newInstance(int curColor,int fontSize) {

        Bundle args = new Bundle();
        FontEditFragment fragment = new FontEditFragment();
        args.putInt("cur_color",curColor);
        args.putInt("font_size",fontSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null){
            curColor=arguments.getInt("cur_color");
            fontSize=arguments.getInt("font_size");
        }
    }
    /**
     * Writes the new values into the existing Bundle as well as the fields, so a recreated
     * fragment reads them back in onCreate. With no Bundle only the fields change.
     */
    public void updateArguments(int curColor,int fontSize){
        this.curColor = curColor;
        this.fontSize = fontSize;
        Bundle arguments = getArguments();
        if (arguments!=null){
            arguments.putInt("cur_color",curColor);
            arguments.putInt("font_size",fontSize);
        }
    }

    /**
     * Sizes of 9 or below leave the seek bar where it is, and so does a call before the view is
     * bound. The color is applied either way, and the swatch helper does nothing while unbound.
     */
    public void setFont(int color, int currentTextSize) {
        if (currentTextSize>9 && seekBar != null)
            seekBar.setProgress(currentTextSize);
        setColorImagViewBackgroundColor(color);
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_font;
    }
    /**
     * Palette of 14 packed ARGB ints, addressed by adapter position in onItemClick.
     */
    private int[] colors = new int[]{-16777216, -8816263, -22016, -298123, -887099, -1930616, -4819214, -7679007, -3161946, -8338839, -1289664, -6650699, -8087887, -10374684};

    @Override
    public void initializeView() {
        super.initializeView();
        // The palette and seek bar are built before the swatch is painted, so the views must
        // already be bound when this runs.
        initialRecyclerView();
        initialSeekBar();
        setColorImagViewBackgroundColor(curColor);


    }

    private void initialSeekBar() {
        // Progress is set before the listener is attached, so the starting size does not fire a
        // callback.
        seekBar.setProgress(fontSize);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (itemOnClickedListener != null) {
                    // Code 0 marks a size change. Every progress change triggers it, including
                    // ones set from code later.
                    itemOnClickedListener.onClick(0,new Integer(progress));
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public void initData() {
    }

    private void initialRecyclerView() {
        // The adapter gets the full palette and this fragment as its click handler, which routes
        // taps to onItemClick.
        colorChooseAdapter = new ColorChooseAdapter(-1, colors, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        recyclerView.setAdapter(colorChooseAdapter);
        recyclerView.setHasFixedSize(true);
        // No item animator, so redrawing a swatch causes no animation flicker.
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onItemClick(int position) {
        curPosition = position;
        // Position indexes the same array given to the adapter, so it must be below 14. Tapping
        // position 2, for example, selects colors[2] = -22016.
        curColor=colors[curPosition];
        setColorImagViewBackgroundColor(curColor);

        if (itemOnClickedListener != null) {
            // Code 1 marks a color change, carrying the packed color int.
            itemOnClickedListener.onClick(1,new Integer(curColor));
        }
    }

    private void setColorImagViewBackgroundColor(int color) {
        // Does nothing before the view is bound or after it is unbound, which makes early setFont
        // calls harmless.
        if (colorImageView==null){
            return;
        }
        // The swatch's background must be a GradientDrawable, since it is cast without a check.
        // The drawable is recolored in place and set back on the view.
        GradientDrawable drawable = (GradientDrawable) colorImageView.getBackground();
        drawable.setColor(color);
        colorImageView.setBackground(drawable);
    }

}
