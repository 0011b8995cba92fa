/*
 * Builds a Dialog pinned to the bottom of the screen, with rows made as TextViews in code from a
 * queued list of items. builder() inflates the binding and creates the Dialog, so it must run
 * before setTitle, setCancelable, setCanceledOnTouchOutside or show(), which all use those fields.
 * addSheetItem() only queues an entry, and show() turns the queue into rows each time it is
 * called.
 */
package cn.torretia.newmymvpkotlin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.databinding.ToastViewActionsheetBinding;

/**
 * Bottom sheet of tappable rows with an optional title and a cancel row. Build with builder(),
 * add rows with addSheetItem(), then show(); a row reports its 1-based number and closes the sheet.
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private ToastViewActionsheetBinding binding;
    /**
     * Rows appear in the order they were added, and the number a listener receives follows this
     * order starting at 1.
     */
    private final List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        binding = ToastViewActionsheetBinding.inflate(LayoutInflater.from(context));
        // Sets the minimum width to the full screen width in pixels, so the sheet spans the
        // screen.
        binding.getRoot().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        binding.txtTitle.setVisibility(TextView.GONE);
        // The lambda reads dialog only when the row is tapped, by which time dialog has been
        // assigned below.
        binding.txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // With x and y at zero, the window sits flush against the bottom-left corner of the
            // screen.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            window.setAttributes(params);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        binding.txtTitle.setVisibility(TextView.VISIBLE);
        binding.txtTitle.setText(title);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        LinearLayout content = binding.lLayoutContent;
        // Clears the rows of any earlier show(), so calling show() again does not duplicate them.
        content.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Listeners get i + 1: the first item added reports 1, the third reports 3.
            final int index = i + 1;
            final SheetItem item = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            // An item added with a null color is drawn in Blue.
            textView.setTextColor(Color.parseColor((item.color == null ? SheetItemColor.Blue : item.color).getName()));
            // Each row is 45 dp tall. At density 3.0 that is 135 pixels, and the cast drops any
            // fraction.
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (45 * density)));
            textView.setOnClickListener(v -> {
                if (item.itemClickListener != null) {
                    item.itemClickListener.onClick(index);
                }
                // The sheet closes after every row tap, whether or not the row has a listener.
                dialog.dismiss();
            });
            content.addView(textView);
        }
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        /**
         * Each constant carries the hex color string that show() parses with Color.parseColor.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
