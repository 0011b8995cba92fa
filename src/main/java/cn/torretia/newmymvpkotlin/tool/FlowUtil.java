/*
 * Fills a TagFlowLayout with one mood tag per LabelViewGroupItem by giving the layout a TagAdapter
 * over the list.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.torretia.newmymvpkotlin.custom.labelselector.LabelViewGroupItem;
import cn.torretia.newmymvpkotlin.databinding.ItemChildDiaryBinding;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FlowUtil {

    /** Shows each item as a mood tag (icon over name) in flowLayout. */
    public static void initDiaryFlowLayout(List<LabelViewGroupItem> items, TagFlowLayout flowLayout, Context context) {
        flowLayout.setAdapter(new TagAdapter<LabelViewGroupItem>(items) {
            @Override
            public View getView(FlowLayout parent, int position, LabelViewGroupItem item) {
                ItemChildDiaryBinding binding = ItemChildDiaryBinding.inflate(LayoutInflater.from(context), parent, false);
                binding.imgDiaryMood.setImageResource(item.icon);
                binding.tvDiaryMood.setText(item.name);
                return binding.getRoot();
            }
        });
    }
}
