// Stands in for haibin's CalendarView (com.haibin.calendarview): a month grid (weeks from Sunday) with the
// current day, a selected day, marks from setSchemeDate and a select listener; a horizontal fling moves a month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF3D8AF7;
    private static final int CURRENT_COLOR = 0xFFE53935;

    private final TextView[] cells = new TextView[42];
    private final GestureDetector flingDetector;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int rowHeight = (int) (44 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        for (String w : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            header.addView(tv, new LayoutParams(0, rowHeight / 2, 1));
        }
        addView(header);
        for (int r = 0; r < 6; r++) {
            LinearLayout row = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextColor(Color.BLACK);
                cell.setOnClickListener(this::onCellClick);
                cells[r * 7 + c] = cell;
                row.addView(cell, new LayoutParams(0, rowHeight, 1));
            }
            addView(row);
        }
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling swaps the month at once, and it counts only past a sixth of the width
                // and more across than down; the library's months slide in a ViewPager that
                // follows the finger.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < getWidth() / 6f
                        || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                moveMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        selected = today();
        showMonth(selected.getYear(), selected.getMonth());
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called here, as this view has no date range; the library calls it for a day
         * outside its set minimum and maximum.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Day of month of today. */
    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void scrollToCurrent() {
        select(today(), false);
    }

    /** Shows the month of that day (month 1-12) and selects it. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored and the month is redrawn at once; the library animates to it
        // when true.
        select(day(year, month, day), false);
    }

    /** Marks: each Calendar under its toString() key shows its scheme on that day. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        showMonth(shownYear, shownMonth);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return flingDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        flingDetector.onTouchEvent(event);
        return true;
    }

    private void moveMonth(int delta) {
        int m = shownYear * 12 + shownMonth - 1 + delta;
        int year = m / 12, month = m % 12 + 1;
        Calendar now = today();
        // like a page of the month: today in the current month, else its first day
        select(now.getYear() == year && now.getMonth() == month ? now : day(year, month, 1), false);
    }

    private void onCellClick(View v) {
        Object day = v.getTag();
        if (day != null) select(day(shownYear, shownMonth, (Integer) day), true);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showMonth(calendar.getYear(), calendar.getMonth());
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        Calendar now = today();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int d = i - offset + 1;
            // Days of the neighbouring months stay blank and can't be tapped; the library's
            // default month view shows them in another colour.
            if (d < 1 || d > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackground(null);
                cell.setClickable(false);
                continue;
            }
            Calendar day = day(year, month, d);
            boolean isSelected = day.toString().equals(selected.toString());
            boolean isCurrent = day.toString().equals(now.toString());
            SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(d));
            Calendar mark = schemes.get(day.toString());
            String markText = mark == null ? null : schemeText(mark);
            if (markText != null) {
                int start = text.length() + 1;
                text.append('\n').append(markText);
                int color = isSelected ? Color.WHITE : schemeColor(mark);
                text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
            cell.setTag(d);
            cell.setClickable(true);
            cell.setTextColor(isSelected ? Color.WHITE : isCurrent ? CURRENT_COLOR : Color.BLACK);
            cell.setTypeface(null, isCurrent ? Typeface.BOLD : Typeface.NORMAL);
            if (isSelected) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(SELECTED_COLOR);
                bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
                cell.setBackground(bg);
            } else {
                cell.setBackground(null);
            }
        }
    }

    private static String schemeText(Calendar mark) {
        if (mark.getScheme() != null && !mark.getScheme().isEmpty()) return mark.getScheme();
        for (Calendar.Scheme s : mark.getSchemes()) {
            if (s.getScheme() != null && !s.getScheme().isEmpty()) return s.getScheme();
        }
        return null;
    }

    private static int schemeColor(Calendar mark) {
        if (mark.getSchemeColor() != 0) return mark.getSchemeColor();
        for (Calendar.Scheme s : mark.getSchemes()) {
            if (s.getSchemeColor() != 0) return s.getSchemeColor();
        }
        return SELECTED_COLOR;
    }

    private static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }
}
