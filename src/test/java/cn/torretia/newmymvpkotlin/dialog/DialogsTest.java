package cn.torretia.newmymvpkotlin.dialog;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.tool.BaseNiceDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private AppCompatActivity activity;
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Dialog shown(BaseNiceDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void myDialogShowsAndCallsConfirm() {
        BaseNiceDialog myDialog = MyDialog.newInstance("提示", 0, "确定要删除日记吗？")
                .setOutCancel(true)
                .setCancel("暂不删除", null)
                .setConfirm("确认", v -> got.add("confirm"))
                .show(activity.getSupportFragmentManager());
        Dialog dialog = shown(myDialog);
        assertEquals("提示", text(dialog, R.id.dialog_title));
        assertEquals("确定要删除日记吗？", text(dialog, R.id.dialog_content));
        assertEquals("暂不删除", text(dialog, R.id.btn_my_cancel));
        assertEquals(View.GONE, dialog.findViewById(R.id.imageview_title_image).getVisibility());

        dialog.findViewById(R.id.btn_my_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("confirm"), got);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vipDialogCancelIsUnderlinedAndCalled() {
        BaseNiceDialog vip = VipDialog1.newInstance(0, "你使用的信封是vip信封")
                .setCancel("激励视频免费解锁", v -> got.add("video"))
                .setConfirm("马上升级", v -> got.add("upgrade"))
                .show(activity.getSupportFragmentManager());
        Dialog dialog = shown(vip);
        TextView cancel = dialog.findViewById(R.id.btn_my_cancel);
        assertTrue((cancel.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("video"), got);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noticeHidesCancel() {
        Dialog dialog = shown(cn.torretia.newmymvpkotlin.dialog.delectDialog.RectangleDialog.newInstance("文件不存在")
                .setAnimStyle(R.style.view_slide_anim).show(activity.getSupportFragmentManager()));
        assertEquals("文件不存在", text(dialog, R.id.dialog_content));
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_left_btn).getVisibility());
    }

    @Test
    public void actionSheetCallsTheTappedRow() {
        new ActionSheetDialog(activity).builder()
                .setTitle("请选择")
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("打开", ActionSheetDialog.SheetItemColor.Blue, which -> got.add("open " + which))
                .addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red, which -> got.add("delete " + which))
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请选择", text(dialog, R.id.txt_title));
        LinearLayout rows = dialog.findViewById(R.id.lLayout_content);
        assertEquals(2, rows.getChildCount());
        assertEquals("删除", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals(List.of("delete 2"), got);
        assertFalse(dialog.isShowing());
    }
}
