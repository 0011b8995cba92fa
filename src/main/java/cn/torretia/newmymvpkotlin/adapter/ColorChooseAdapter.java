/*
 * Shows a list of color swatches from an int array of colors and tracks which index is selected.
 * Each bind tints the item image's background drawable with colors[position] and shows a check
 * icon only on the selected index. A tap saves the old index, stores the tapped one, asks the list
 * to redraw both rows, then reports the tapped position to the listener.
 */
package cn.torretia.newmymvpkotlin.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.R;

public class ColorChooseAdapter extends RecyclerView.Adapter<ColorChooseAdapter.ViewHolder> {

    OnItemClickListener onItemClickListener;
    private int curSelected; //当前选中的itemIndex ，索引
    private int[] colors;
    /**
     * Copied from curSelected at the start of each tap, so it is -1 there only when curSelected
     * was -1, e.g. the constructor got -1 because nothing was preselected.
     */
    private int lastSelected = -1;

    /**
     * currSelect may be -1 for no preselection; the length of colors sets the item count.
     */
    public ColorChooseAdapter(int currSelect, int[] colors, OnItemClickListener onItemClickListener) {
        this.curSelected = currSelect;
        this.colors = colors;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_color_choose, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        viewHolder.mainLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old index must be saved before curSelected is overwritten, or the previously
                // checked row could not be redrawn.
                lastSelected = curSelected;
                curSelected = position;

                if (lastSelected != -1) { //之前有选中其他的，先对其注意刷新恢复图案
                    // E.g. the selection moves from 2 to 5: row 2 rebinds without the icon, then
                    // row 5 rebinds with it.
                    notifyItemChanged(lastSelected);
                }
                //刷新当前
                notifyItemChanged(curSelected);

                onItemClickListener.onItemClick(position);
            }
        });

        if (curSelected == position) {
            viewHolder.imageView.setImageResource(R.mipmap.icon_smrixzys);
        } else {
            // Clearing is needed because a recycled view may still hold the icon from another
            // position.
            viewHolder.imageView.setImageBitmap(null);
        }

        // mutate() gives this view its own drawable state, so tinting one swatch does not recolor
        // others that share the resource. The cast requires the layout's background to be a
        // GradientDrawable, or it throws ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.imageView.getBackground().mutate();
        gradientDrawable.setColor(colors[position]);
        viewHolder.imageView.setBackground(gradientDrawable);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLinearLayout;
        public ImageView imageView;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            mainLinearLayout = itemView.findViewById(R.id.ll_main);
            imageView = itemView.findViewById(R.id.item_color_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

}
