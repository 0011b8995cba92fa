/*
 * A BaseNiceDialog that takes its texts and image from the fragment arguments, and its button
 * texts and listeners from the fields that BaseNiceDialog's setters fill. convertView() runs while
 * the view is being created, so those setters must be called before show() for their values to
 * appear.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.listener.OnDialogClickListener;
import cn.torretia.newmymvpkotlin.tool.BaseNiceDialog;

/**
 * Prompt dialog from the "title", "imageId" (0 for none), "content" and "isUnderLine" arguments:
 * a confirm button, a cancel button (shown once a cancel text or listener is set, underlined when
 * isUnderLine) and a close image. Every button runs its listener, if any, then closes the dialog.
 */
public class MyDialog extends BaseNiceDialog {

    public static MyDialog newInstance(String title, int imageId, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("imageId", imageId);
        args.putString("content", content);
        MyDialog fragment = new MyDialog();
        fragment.setArguments(args);
        // newInstance centers the dialog and never stores isUnderLine, so the getBoolean below
        // returns false unless a caller adds that key.
        fragment.setGravity(Gravity.CENTER);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_my;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // requireArguments() throws if the fragment has no arguments, as when it is made with a
        // bare constructor.
        Bundle args = requireArguments();
        TextView title = holder.getView(R.id.dialog_title);
        String titleText = args.getString("title");
        title.setText(titleText);
        // A null or empty title hides the title view rather than showing a blank line.
        title.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);

        ImageView image = holder.getView(R.id.imageview_title_image);
        int imageId = args.getInt("imageId");
        // 0 stands for no image, and getInt also returns 0 for a missing key.
        if (imageId != 0) {
            image.setImageResource(imageId);
        } else {
            image.setVisibility(View.GONE);
        }
        TextView content = holder.getView(R.id.dialog_content);
        content.setText(args.getString("content"));

        Button cancel = holder.getView(R.id.btn_my_cancel);
        // The cancel container is hidden only when neither a text nor a listener was set. A
        // listener alone keeps the layout's own button text.
        if (cancelText == null && cancelListener == null) {
            holder.getView(R.id.ll_left_btn).setVisibility(View.GONE);
        } else if (cancelText != null) {
            cancel.setText(cancelText);
        }
        if (args.getBoolean("isUnderLine")) {
            cancel.setPaintFlags(cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        Button confirm = holder.getView(R.id.btn_my_sure);
        if (confirmText != null) {
            confirm.setText(confirmText);
        }
        onClickThenDismiss(cancel, cancelListener);
        onClickThenDismiss(confirm, confirmListener);
        onClickThenDismiss(holder.getView(R.id.img_my_cancel), imgCancelListener);
    }

    /**
     * The listener runs before dismiss(), so it can still read the dialog's views.
     */
    private void onClickThenDismiss(View view, OnDialogClickListener listener) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }
}
