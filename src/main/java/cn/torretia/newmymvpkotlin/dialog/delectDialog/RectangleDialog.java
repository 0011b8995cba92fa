/*
 * Uses MyDialog's binding logic with a different layout. newInstance sets only content, so the
 * title and image end up hidden, and gravity stays at BaseNiceDialog's default, CENTER.
 */
package cn.torretia.newmymvpkotlin.dialog.delectDialog;

import android.os.Bundle;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.dialog.MyDialog;

/**
 * A rectangular notice dialog: the content and a confirm button (a cancel button once one is set).
 */
public class RectangleDialog extends MyDialog {

    public static RectangleDialog newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        RectangleDialog fragment = new RectangleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_rectangle;
    }
}
