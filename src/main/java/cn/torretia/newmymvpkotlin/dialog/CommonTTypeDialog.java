/*
 * Provides a dialog built on the layout dialog_t_type that shows a title plus either plain
 * content, content with an image id, or a serializable spannable text. Each factory packs its
 * values into an argument Bundle under fixed keys ("title", "content", "imageId",
 * "spannable_string") for the parent class to read. Three of the four factories reuse one shared
 * static instance, so each call replaces that instance's arguments; only the image overload builds
 * a new dialog.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.os.Bundle;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.bean.MySpannableString;
import cn.torretia.newmymvpkotlin.dialog.delectDialog.RectangleDialog;

public class CommonTTypeDialog extends RectangleDialog {
    /**
     * Shared instance returned by the plain and spannable factories; callers holding an earlier
     * result see it rewritten by the next call.
     */
    static CommonTTypeDialog dialog = new CommonTTypeDialog();

    public static CommonTTypeDialog newInstance(String content) {

        // Passes an empty title, so a call with only content stores "" under "title" rather than
        // leaving the key absent.
        return newInstance("",content);
    }

    public static CommonTTypeDialog newInstance(String title, String content) {


        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    public static CommonTTypeDialog newInstance(String title, int imageId,String content){
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("imageId", imageId);
        args.putString("title", title);
        // A fresh instance is made here, unlike the other factories, so this dialog's arguments
        // are never overwritten by later calls.
        CommonTTypeDialog fragment = new CommonTTypeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static CommonTTypeDialog newInstance(String title, MySpannableString spannableString) {

        Bundle args = new Bundle();
        args.putString("title", title);
        // The spannable text goes in under its own key and no "content" is set, so the layout's
        // content comes only from this value.
        args.putSerializable("spannable_string", spannableString);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_t_type;
    }

}
