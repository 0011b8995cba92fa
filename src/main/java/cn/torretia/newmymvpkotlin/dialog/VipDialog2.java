/*
 * Creates a centred dialog on the dialog_vip layout. Arguments mirror VipDialog1: content, image
 * id, and "isUnderLine" set to true.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.os.Bundle;
import android.view.Gravity;

import cn.torretia.newmymvpkotlin.R;

public class VipDialog2 extends MyDialog {

    public static VipDialog2 newInstance(int imageId, String content) {

        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("imageId", imageId);
        args.putBoolean("isUnderLine", true);
        VipDialog2 fragment = new VipDialog2();
        fragment.setArguments(args);
        // Gravity is applied directly on the fragment, not saved as an argument.
        fragment.setGravity(Gravity.CENTER);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_vip;
    }
}
