/*
 * Shows a bottom-style list of mood tags and reports which one the user taps. On view setup it
 * builds one label item per entry in MyConstant.moods, hands them to FlowUtil to fill the
 * TagFlowLayout, and wires tag clicks to the listener set through setItemOnClicked. A click passes
 * the tag's position to that listener and closes the dialog. The confirm, cancel and image-cancel
 * setters inherited from BaseNiceDialog are overridden to do nothing and return null.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.os.Bundle;
import android.view.View;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.config.MyConstant;
import cn.torretia.newmymvpkotlin.custom.labelselector.LabelViewGroupItem;
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener;
import cn.torretia.newmymvpkotlin.tool.BaseNiceDialog;
import cn.torretia.newmymvpkotlin.tool.FlowUtil;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MoodSelectorDialog extends BaseNiceDialog {
    TagFlowLayout flowLayout;
/**
 * Set through setItemOnClicked before the dialog is shown; while it is null, tag clicks are
 * swallowed and the dialog stays open.
 */
OnGroupItemClickListener itemOnClickedListener;

    public static MoodSelectorDialog newInstance() {

        Bundle args = new Bundle();
        MoodSelectorDialog fragment = new MoodSelectorDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgumentsFromBundle();

    }

    private void getArgumentsFromBundle() {
        getArguments();
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        flowLayout = holder.getView(R.id.flow_layout);

        // The items are rebuilt from the constant arrays each time the view is converted, so the
        // tag order always matches MyConstant.moods.
        FlowUtil.initDiaryFlowLayout(getItems(), flowLayout, mContext);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Dismisses only after the listener has been told. With no listener the click is
                // still consumed and the dialog stays open.
                if (itemOnClickedListener != null) {
                    itemOnClickedListener.onGroupItemClick(position);
                    dismiss();
                }
                // Returning true marks the tag click as handled.
                return true;
            }
        });
    }
/**
 * Pairs each mood name with the icon at the same index and uses the index as a string id, so mood
 * 2 becomes id "2". MyConstant.moodIcons must be at least as long as MyConstant.moods.
 */
private List<LabelViewGroupItem> getItems() {
    List<LabelViewGroupItem> labelViewGroupItems = new ArrayList<>();
    for (int i = 0; i< MyConstant.moods.length; i++){
        labelViewGroupItems.add(new LabelViewGroupItem(MyConstant.moodIcons[i], i + "", MyConstant.moods[i]));
    }
    return labelViewGroupItems;
}

    @Override
    public int intLayoutId() {
        return R.layout.dialog_mood_selector;
    }


    @Override
    public BaseNiceDialog setConfirm(OnDialogClickListener listener) {
        return null;
    }

    @Override
    public BaseNiceDialog setConfirm(String s, OnDialogClickListener listener) {
        return null;
    }

    @Override
    public BaseNiceDialog setCancel(OnDialogClickListener listener) {
        return null;
    }

    @Override
    public BaseNiceDialog setCancel(String s, OnDialogClickListener listener) {
        return null;
    }

    @Override
    public BaseNiceDialog setImgCancel(OnDialogClickListener listener) {
        return null;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public BaseNiceDialog setItemOnClicked(OnGroupItemClickListener listener) {
        this.itemOnClickedListener = listener;
        return this;
    }

    public interface OnGroupItemClickListener {
        void onGroupItemClick(int position);
    }
}
