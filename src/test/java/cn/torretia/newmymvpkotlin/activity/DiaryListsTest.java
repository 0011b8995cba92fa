/*
 * Checks the screens that list diaries: search, the month list with swipe-to-delete, and the
 * calendar with its day marks and month picker. Diaries are saved straight into the LitePal table,
 * then each screen is built under Robolectric. rows reads the titles of the visible rows after
 * idling the main looper. The tall screen qualifier lets every row be laid out at once, so the
 * list's children are all its rows. The editor is also opened from these screens to check that a
 * save appears in their lists at once.
 */
package cn.torretia.newmymvpkotlin.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.bean.DiaryBean;
import cn.torretia.newmymvpkotlin.bean.DiaryGroupBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DiaryListsTest {

    /**
     * Saves a diary with the given date, cover title and text. The content wraps the text in the
     * editor's font markup, so search can be checked against words that appear only in the tags.
     */
    private static DiaryBean diary(String date, String title, String text) {
        DiaryBean bean = new DiaryBean();
        bean.setCreateDate(date);
        bean.setCoverTitle(title);
        bean.setTitle(text);
        bean.setContent("<font size=\"48\" color=\"#FF0000\" gravity=\"3\">" + text + "</font>");
        assertTrue(bean.save());
        return bean;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Titles of the rows the list shows, top down. */
    private static List<String> rows(RecyclerView list) {
        idle();
        List<String> titles = new ArrayList<>();
        // A hidden list counts as having no rows, whatever children it still holds.
        if (list.getVisibility() != View.VISIBLE) return titles;
        // Reads the laid-out children rather than the adapter, so only rows actually shown are
        // counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_diary_title)).getText().toString());
        }
        return titles;
    }

    private static String ym(Calendar c) {
        // Calendar months are zero-based, hence the + 1; this is the month header format the
        // calendar shows.
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    private static String date(Calendar c, int day) {
        // Locale.ROOT keeps ASCII digits, and a day such as 4 is padded to 04, matching the stored
        // createDate format.
        return String.format(Locale.ROOT, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, day);
    }

    @Test
    public void searchFindsTitleAndTextWordsNewestFirst() {
        diary("2025-03-05", "Spring walk", "birds singing");
        diary("2025-03-20", "Rainy day", "hot tea at home");
        diary("2025-04-02", "Tea party", "friends came");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        View none = activity.binding.llNoContent;

        // The second argument submits the query, which runs the search.
        activity.binding.svDiarySearch.setQuery("walk", true);
        assertEquals(List.of("Spring walk"), rows(list));
        activity.binding.svDiarySearch.setQuery("birds", true);
        assertEquals(List.of("Spring walk"), rows(list));
        // in a title and in a text: newest first
        activity.binding.svDiarySearch.setQuery("ea", true);
        assertEquals(List.of("Tea party", "Rainy day"), rows(list));
        assertEquals(View.GONE, none.getVisibility());
        // a word only inside the style tags, then a word in none
        activity.binding.svDiarySearch.setQuery("color", true);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(List.of(), rows(list));
        activity.binding.svDiarySearch.setQuery("zebra", true);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(List.of(), rows(list));
    }

    private static void swipeLeft(View row) {
        // All events share one down time t, and the event times advance as x falls.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        RecyclerView list = (RecyclerView) row.getParent();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        // Seven moves from x 280 to 40 at times t+20 to t+260, then an up at 40: a 260-pixel drag
        // to the left from the down at 300.
        for (int x = 280; x >= 40; x -= 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 40, y, 0));
        idle();
    }

    /** Swipes the row open, taps its delete image and answers the dialog. */
    private static void delete(RecyclerView list, int position, int button) {
        ViewGroup row = (ViewGroup) list.getChildAt(position);
        swipeLeft(row);
        // An opened row has scrolled left to reveal its menu.
        assertTrue(row.getScrollX() > 0);
        // The row's second child is the menu, and the menu's first child is the delete image.
        ViewGroup menu = (ViewGroup) row.getChildAt(1);
        menu.getChildAt(0).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both answers go through the same confirmation dialog; button is R.id.btn_my_cancel or
        // R.id.btn_my_sure.
        assertEquals("确定要删除日记吗？", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(button).performClick();
        idle();
    }

    @Test
    public void monthListSwipeDeletesSoftlyOnConfirmOnly() {
        diary("2025-03-05", "Spring walk", "birds");
        DiaryBean rain = diary("2025-04-10", "Rainy day", "tea");
        diary("2025-04-20", "Tea party", "friends");
        DiaryGroupBean april = null;
        // getDiaryMonth groups one year's diaries by month; the loop keeps the group whose label
        // matches, which holds the two April diaries.
        for (DiaryGroupBean g : DiaryBean.getDiaryMonth(2025)) if (g.getMonth().equals("肆月")) april = g;
        // The month list shows only the diaries in the group passed as diary_array, in the order
        // the rows below show.
        Intent intent = new Intent().putExtra("diary_array", april);
        DiaryMonthListActivity activity = Robolectric.buildActivity(DiaryMonthListActivity.class, intent).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(List.of("Rainy day", "Tea party"), rows(list));

        // Cancel leaves both rows; confirm removes the first.
        delete(list, 1, R.id.btn_my_cancel);
        assertEquals(List.of("Rainy day", "Tea party"), rows(list));
        delete(list, 0, R.id.btn_my_sure);
        assertEquals(List.of("Tea party"), rows(list));
        // The delete is soft: the row stays in the table with deletedState 1, and getDiaryBeans
        // leaves it out, so 3 − 1 = 2.
        List<DiaryBean> stored = LitePal.where("deletedState = 1").find(DiaryBean.class);
        assertEquals(1, stored.size());
        assertEquals(rain.getId(), stored.get(0).getId());
        assertEquals(2, DiaryBean.getDiaryBeans().size());

        // a row opens the editor with its diary
        list.getChildAt(0).findViewById(R.id.ll_diary_item).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiaryEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Tea party", ((DiaryBean) edit.getSerializableExtra("diary_object")).getCoverTitle());
        // the edit shows in the list at once
        DiaryEditActivity editor = Robolectric.buildActivity(DiaryEditActivity.class, edit).setup().get();
        idle();
        editor.getBinding().etDiaryTitle.setText("Tea for four");
        editor.getBinding().tvEnsure.performClick();
        // rows only idles the looper and the month list is never resumed, yet it already shows the
        // edited title.
        assertEquals(List.of("Tea for four"), rows(list));
    }

    private static TextView cell(View v, int day) {
        // Day cells are TextViews tagged with their day as an Integer. A depth-first search
        // returns the first match, or null when there is none.
        if (v instanceof TextView && Integer.valueOf(day).equals(v.getTag())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = cell(((ViewGroup) v).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void calendarMarksListsPicksMonthAndAddsOnTheChosenDay() {
        // Dates are built from today, so the current month holds two diaries and the previous
        // month holds one.
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        diary(date(now, 3), "Morning", "run");
        diary(date(now, 17), "Cinema", "film");
        diary(date(last, 10), "Old one", "last month");
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        View grid = activity.binding.calendarView;
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(ym(now), activity.binding.tvMonth.getText().toString());
        // A day with a diary shows its number with a mark on a second line; day 10 of this month
        // has no diary and shows only the number.
        assertEquals("3\n记", cell(grid, 3).getText().toString());
        assertEquals("17\n记", cell(grid, 17).getText().toString());
        assertEquals("10", cell(grid, 10).getText().toString());
        // Newest first: day 17 comes before day 3.
        assertEquals(List.of("Cinema", "Morning"), rows(list));

        cell(grid, 17).performClick();
        assertEquals(List.of("Cinema"), rows(list));
        // A day with no diary empties the list and shows the empty-content text.
        cell(grid, 4).performClick();
        assertEquals(List.of(), rows(list));
        assertEquals(View.VISIBLE, activity.binding.emptyContent.tvNoDiary.getVisibility());

        activity.binding.tvMonth.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(last.get(Calendar.YEAR));
        ((NumberPicker) picker.findViewById(R.id.np_month)).setValue(last.get(Calendar.MONTH) + 1);
        // Confirming the picked year and month moves the grid to last month, and the marks follow
        // the month shown.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ym(last), activity.binding.tvMonth.getText().toString());
        assertEquals("10\n记", cell(grid, 10).getText().toString());
        assertEquals("17", cell(grid, 17).getText().toString());
        cell(grid, 10).performClick();
        assertEquals(List.of("Old one"), rows(list));

        // flCurrent returns to the current month and selects today.
        activity.binding.flCurrent.performClick();
        assertEquals(ym(now), activity.binding.tvMonth.getText().toString());
        assertEquals(now.get(Calendar.DAY_OF_MONTH), activity.binding.calendarView.getSelectedCalendar().getDay());

        cell(grid, 4).performClick();
        // The add button passes the selected day, not today.
        activity.binding.btnAdd.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiaryEditActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(date(now, 4), add.getStringExtra("diary_date"));
        DiaryEditActivity editor = Robolectric.buildActivity(DiaryEditActivity.class, add).setup().get();
        ((EditText) editor.getBinding().etNewContent.getChildAt(0)).setText("popcorn");
        editor.getBinding().etDiaryTitle.setText("Second film");
        editor.getBinding().tvEnsure.performClick();
        idle();
        // The new diary is stored with the chosen day as its date.
        assertEquals(1, LitePal.where("coverTitle = ? AND createDate = ?", "Second film", date(now, 4)).find(DiaryBean.class).size());
        // marked and listed at once
        assertEquals("4\n记", cell(grid, 4).getText().toString());
        assertEquals(List.of("Second film"), rows(list));
    }
}
