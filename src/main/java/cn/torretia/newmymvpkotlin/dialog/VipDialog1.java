/*
 * Creates a centred dialog on the dialog_vip1 layout, passing an image id and content text through
 * arguments, with "isUnderLine" always set to true.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.os.Bundle;
import android.view.Gravity;

import cn.torretia.newmymvpkotlin.R;

public class VipDialog1 extends MyDialog
{
    public static VipDialog1 newInstance(int imageId, String content) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putInt("imageId", imageId);
        args.putBoolean("isUnderLine", true);
        VipDialog1 fragment = new VipDialog1();
        fragment.setArguments(args);
        // Gravity is set on the instance rather than stored in the Bundle.
        fragment.setGravity(Gravity.CENTER);
        return fragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_vip1;
    }
}
