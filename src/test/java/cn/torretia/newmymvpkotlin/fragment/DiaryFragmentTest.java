/*
 * Drives the diary tab of MainActivity through a whole user path under Robolectric. An empty
 * database shows a placeholder whose button opens DiaryEditActivity; saving there and pausing and
 * resuming the activity reloads the tab, which then shows banner cards. Rows inserted straight
 * into LitePal show up after the next resume, grouped one card per month of the chosen year.
 * Clicking a card starts DiaryMonthListActivity with that month's group, and the year picker swaps
 * in another year's cards. The cards helper reads title, day and count from each page of the
 * banner's ViewPager.
 */
package cn.torretia.newmymvpkotlin.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.torretia.newmymvpkotlin.MainActivity;
import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.activity.DiaryEditActivity;
import cn.torretia.newmymvpkotlin.activity.DiaryMonthListActivity;
import cn.torretia.newmymvpkotlin.bean.DiaryBean;
import cn.torretia.newmymvpkotlin.bean.DiaryGroupBean;
import cn.torretia.stubserver.AppServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiaryFragmentTest {

    /**
     * The date is formatted with Locale.ROOT so its digits are ASCII whatever the default locale.
     */
    private static void diary(int year, int month, int day, String title, String text) {
        DiaryBean bean = new DiaryBean();
        bean.setCreateDate(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day));
        bean.setCoverTitle(title);
        bean.setTitle(text);
        bean.setContent(text);
        assertTrue(bean.save());
    }

    /** "title|day|count" of each banner card, in page order. */
    private static List<String> cards(MainActivity activity) {
        // Idling the main looper lets pending layout and adapter work finish before the pages are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's first child is the ViewPager that holds the card pages.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        List<String> cards = new ArrayList<>();
        // Counts the child views attached to the pager, so the result reflects the pages it has
        // laid out.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            cards.add(text(page, R.id.tv_diary_title) + "|" + text(page, R.id.tv_diary_day) + "|" + text(page, R.id.tv_diary_num));
        }
        // Sorted in natural string order, so the result does not depend on how the pager orders
        // its children.
        cards.sort(null);
        return cards;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void diaryTabShowsTheYearsMonthsAsCards() {
        AppServerStub.start();
        // The current year, because the tab shows this year's diaries until another is picked.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // setup() runs the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // no diaries: the placeholder, whose 写日记 opens the editor; the diary saved there shows on return
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner).getVisibility());
        activity.findViewById(R.id.btn_write_diary).performClick();
        Intent toEditor = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiaryEditActivity.class.getName(), toEditor.getComponent().getClassName());
        // The editor is built from the captured intent so it gets whatever extras the tab sent.
        DiaryEditActivity editor = Robolectric.buildActivity(DiaryEditActivity.class, toEditor).setup().get();
        ((EditText) ((ViewGroup) editor.findViewById(R.id.et_new_content)).getChildAt(0)).setText("去公园");
        ((EditText) editor.findViewById(R.id.et_diary_title)).setText("周末");
        // tv_ensure saves the diary; idling lets the save and any posted work finish.
        editor.findViewById(R.id.tv_ensure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing and resuming makes the tab reload from the database.
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
        assertEquals(1, cards(activity).size());
        assertTrue(cards(activity).get(0).startsWith("周末|"));

        // two months of this year: two cards, each with its first diary and the month's count
        int otherMonth = Calendar.getInstance().get(Calendar.MONTH) == 0 ? 2 : 1;
        diary(year, otherMonth, 9, "一月", "冬天");
        diary(year, otherMonth, 20, "一月二", "下雪");
        // A diary from last year, which must not appear among this year's cards.
        diary(year - 1, 6, 1, "去年", "夏天");
        controller.pause().resume();
        List<String> cards = cards(activity);
        assertEquals(2, cards.size());
        // A card shows its first diary's title and day and the month's count; the test accepts
        // either diary as the first one.
        assertTrue(cards.toString(), cards.contains("一月|9|2篇") || cards.contains("一月二|20|2篇"));

        // a card opens that month's list
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Clicks the card whose count reads 2篇, the month with two diaries.
            if (text(pager.getChildAt(i), R.id.tv_diary_num).equals("2篇")) pager.getChildAt(i).performClick();
        }
        Intent toList = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiaryMonthListActivity.class.getName(), toList.getComponent().getClassName());
        // The month's DiaryGroupBean travels as a Serializable extra named diary_array.
        assertEquals(2, ((DiaryGroupBean) toList.getExtras().getSerializable("diary_array")).getDiaryBeans().size());

        // the year picker switches to last year's cards
        activity.findViewById(R.id.tv_diary_year).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(year - 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The year label is looked up through the decor view, and reads the year followed by 年.
        assertEquals((year - 1) + "年", text(activity.getWindow().getDecorView(), R.id.tv_diary_year));
        // Only last year's diary from June 1 remains.
        assertEquals(List.of("去年|1|1篇"), cards(activity));
    }
}
