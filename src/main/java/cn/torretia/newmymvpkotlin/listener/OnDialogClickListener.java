/*
 * BaseNiceDialog's setters take this listener, and MyDialog calls it before closing the dialog.
 */
package cn.torretia.newmymvpkotlin.listener;

import android.view.View;

/**
 * A tap on a dialog button, with the tapped view.
 */
public interface OnDialogClickListener {
    void onClick(View v);
}
