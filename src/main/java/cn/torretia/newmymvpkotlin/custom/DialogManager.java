/*
 * Shows AlertDialogs. One shared picker layout serves date, month and year choices by hiding
 * fields, and a plain dialog asks whether a note is finished. The picked value reaches the
 * listener as a formatted String through clickFirm; cancelling calls clickCancel with an empty
 * String.
 */
package cn.torretia.newmymvpkotlin.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import cn.torretia.newmymvpkotlin.R;

/**
 * Picker dialogs for a date, a month or a year (starting at today), and the confirm dialog for
 * finishing a to-do item.
 */
public class DialogManager {

    /**
     * From this class, object is the formatted String in clickFirm and "" in clickCancel.
     */
    public interface OnDialogListeners {
        void clickFirm(Object object);

        void clickCancel(Object object);
    }

    public interface OnConfirmManualListener {
        void confirm();

        void tryOut();
    }

    /** Date picker: clickFirm gets "yyyy-MM-dd". */
    public static void addTime(Activity activity, OnDialogListeners listener) {
        showPicker(activity, "选择日期", 3, listener);
    }

    /** Month picker: clickFirm gets "yyyy年MM月". */
    public static void CalendarTime(Activity activity, OnDialogListeners listener) {
        showPicker(activity, "选择月份", 2, listener);
    }

    /** Year picker: clickFirm gets the year, e.g. "2024". */
    public static void YearTime(Activity activity, OnDialogListeners listener) {
        showPicker(activity, "选择年份", 1, listener);
    }

    /** Asks whether the note is finished: confirm() on 完成, tryOut() on 取消. */
    public static void showFinishDialog(Context context, String note, OnConfirmManualListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("确定已完成？")
                .setMessage(note)
                .setPositiveButton("完成", (dialog, which) -> listener.confirm())
                .setNegativeButton("取消", (dialog, which) -> listener.tryOut())
                .show();
    }

    /** fields: 1 year, 2 year and month, 3 year, month and day. */
    private static void showPicker(Activity activity, String title, int fields, OnDialogListeners listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_date_picker, null);
        NumberPicker year = view.findViewById(R.id.np_year);
        NumberPicker month = view.findViewById(R.id.np_month);
        NumberPicker day = view.findViewById(R.id.np_day);
        Calendar today = Calendar.getInstance();
        // Years run from 1900 to 2100, and the picker opens on today.
        year.setMinValue(1900);
        year.setMaxValue(2100);
        year.setValue(today.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        // Calendar.MONTH counts from 0, so January becomes 1 here.
        month.setValue(today.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        // Sized for today's month before any change, so today's day always fits.
        day.setMaxValue(daysInMonth(year.getValue(), month.getValue()));
        day.setValue(today.get(Calendar.DAY_OF_MONTH));
        // Runs on every year or month change, so February shrinks to 28 or 29 days; NumberPicker
        // lowers its value when the new maximum falls below it.
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) ->
                day.setMaxValue(daysInMonth(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        // Hidden pickers still hold values; they are read below, but the format ignores them.
        month.setVisibility(fields >= 2 ? View.VISIBLE : View.GONE);
        day.setVisibility(fields == 3 ? View.VISIBLE : View.GONE);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(view)
                .setPositiveButton("确定", (dialog, which) -> {
                    int y = year.getValue();
                    int m = month.getValue();
                    // Checks the day again against the final year and month, so 31 after choosing
                    // April becomes 30.
                    int d = Math.min(day.getValue(), daysInMonth(y, m));
                    // For 2024, 3 and 5, this gives "2024-03-05" with fields 3 and "2024年03月" with
                    // fields 2.
                    String picked = fields == 3 ? String.format(Locale.CHINA, "%04d-%02d-%02d", y, m, d)
                            : fields == 2 ? String.format(Locale.CHINA, "%04d年%02d月", y, m)
                            : String.valueOf(y);
                    listener.clickFirm(picked);
                })
                .setNegativeButton("取消", (dialog, which) -> listener.clickCancel(""))
                .show();
    }

    private static int daysInMonth(int year, int month) {
        // Starts at day 1 with a zero-based month; getActualMaximum then gives 29 for February
        // 2024 and 28 for February 2023.
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
