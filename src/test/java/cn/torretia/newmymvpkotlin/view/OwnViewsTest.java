/*
 * Robolectric tests, run with native graphics so pixels are really rendered, that check the app's
 * own views. A line chart is drawn into a bitmap and its pixels are counted, view bindings are
 * inflated without an activity, and a vertical layout and a calendar are driven by synthetic touch
 * events. Every view goes through draw first, which gives it a fixed 400 by 300 size and lays out
 * its children, so later touches and child lookups hit real bounds. The swipe helpers send a down,
 * a midpoint move and an up along one axis, 100 ms in all.
 */
package cn.torretia.newmymvpkotlin.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.torretia.newmymvpkotlin.databinding.ActivityNoteInfoBinding;
import cn.torretia.newmymvpkotlin.databinding.DialogGoVipBinding;
import cn.torretia.newmymvpkotlin.databinding.FragmentDrinkWaterBinding;
import cn.torretia.newmymvpkotlin.databinding.ItemChildTimeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnViewsTest {

    /**
     * Without an exact measure and a layout, a detached view keeps a zero size and draws nothing,
     * so both run before it is drawn onto an ARGB_8888 bitmap of the same 400 by 300.
     */
    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts only exact ARGB matches, so anti-aliased edge pixels blended with the background are
     * missed, which is why callers assert more than zero rather than an exact number. A colour
     * parsed from six hex digits is opaque, as rendered pixels are.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    @Test
    public void bendLineDrawsTheChartAndTheTargetLine() {
        FragmentDrinkWaterBinding binding = FragmentDrinkWaterBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        // The chart is taken from the inflated fragment layout rather than built in code, so it
        // carries whatever attributes that layout gives it.
        BendLineMonth chart = binding.weightLine;
        ArrayList<Integer> values = new ArrayList<>(Arrays.asList(50, 60, 70));
        ArrayList<String> labels = new ArrayList<>(Arrays.asList("1日", "2日", "3日"));

        // A last argument of 0 gives the baseline picture, and here only the presence of the line
        // colour is checked.
        chart.updateTime(values, labels, 0);
        Bitmap noTarget = draw(chart);
        assertTrue(count(noTarget, Color.parseColor("#A062B7")) > 0);

        chart.updateTime(values, labels, 55);
        Bitmap withTarget = draw(chart);
        // the dashed target line sits at the height of 55 on the points' scale
        float oneHeight = (300 - chart.dp2px(20) - textHeight(chart)) / 100f;
        // The test assumes the chart maps 0 to 100 onto the height left after 20 dp at the bottom
        // and the label text at the top. With dp2px(20) = 20 and a text height of 16, oneHeight is
        // 2.64 and the row is round(300 - 145.2 - 20) = 135. A change to the chart's margins or
        // scale moves the row and fails the test.
        int row = Math.round(300 - oneHeight * 55 - chart.dp2px(20));
        // Comparing against the no-target bitmap on the same row leaves out the data line where it
        // crosses that height. Requiring more than 100 of the 400 columns to differ tolerates the
        // gaps between dashes.
        int dashed = 0;
        for (int x = 0; x < 400; x++) {
            if (withTarget.getPixel(x, row) != noTarget.getPixel(x, row)) dashed++;
        }
        assertTrue("target line drawn: " + dashed, dashed > 100);
        // A chart built in code and given no data must draw no pixel of the line colour.
        assertEquals(0, count(draw(new BendLineMonth(RuntimeEnvironment.getApplication())), Color.parseColor("#A062B7")));
    }

    @Test
    public void bindingsWithoutAScreenInflate() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityNoteInfoBinding noteInfo = ActivityNoteInfoBinding.inflate(inflater);
        // indexOfChild gives -1 unless the recycler is a direct child of the refresh layout.
        assertTrue(noteInfo.swipeRefreshLayout.indexOfChild(noteInfo.recyclerViewHome) >= 0);
        ItemChildTimeBinding cell = ItemChildTimeBinding.inflate(inflater);
        // The item layout's root is the day TextView itself, so the binding field and getRoot are
        // the same object.
        assertEquals(cell.getRoot(), cell.tvTimeDay);
        DialogGoVipBinding goVip = DialogGoVipBinding.inflate(inflater);
        assertEquals("开通会员", goVip.tvConfirm.getText().toString());
    }

    @Test
    public void verticalLayoutReportsSwipesUpAndDown() {
        CusVerticalLinearLayout layout = new CusVerticalLinearLayout(RuntimeEnvironment.getApplication());
        // The child's 400 by 300 size fills the layout, so touches at x 200 land inside it.
        layout.addView(new TextView(RuntimeEnvironment.getApplication()), 400, 300);
        StringBuilder seen = new StringBuilder();
        layout.setOnGestureChangeListener(new CusVerticalLinearLayout.OnGestureChangeListener() {
            @Override
            public void scrollBottom() {
                seen.append("down ");
            }

            @Override
            public void scrollTop() {
                seen.append("up ");
            }
        });
        // Lays the layout out at 400 by 300 before any touch is sent.
        draw(layout);
        // The finger moves 200 px up (y 250 to 50), which is expected to call scrollTop, then 200
        // px down, which is expected to call scrollBottom.
        swipeY(layout, 250, 50);
        swipeY(layout, 50, 250);
        // A 5 px move must report nothing, so the expected string holds exactly one entry per long
        // swipe.
        swipeY(layout, 150, 145);
        assertEquals("up down ", seen.toString());
    }

    private static void swipeY(View view, float fromY, float toY) {
        // All three events share the down time t, and the move sits at the midpoint. x is fixed at
        // 200, the middle of the 400 px width.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, toY, 0));
    }

    private static void swipe(View view, float fromX, float toX) {
        // Same as swipeY but along x, at y 150, the middle of the 300 px height.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 150, 0));
    }

    @Test
    public void calendarViewShowsAMonthFromSundaySwipesAndReportsTheTappedDay() {
        CalendarView calendar = new CalendarView(RuntimeEnvironment.getApplication());
        Solar[] tapped = new Solar[1];
        // A Kotlin function type called from Java must return Unit.INSTANCE. The one-element array
        // lets the lambda store the day, since captured locals must be effectively final.
        calendar.setToDayCall(day -> { tapped[0] = day; return kotlin.Unit.INSTANCE; });
        calendar.setCalendarData(new Solar(2026, 1, 15));
        draw(calendar);
        // The grid is expected as the second child. The same grid object is read again after each
        // swipe, so a month change must rewrite its cells rather than replace the grid.
        ViewGroup grid = (ViewGroup) calendar.getChildAt(1);
        // 1 January 2026 is a Thursday: the row starts with 28-31 December in grey
        TextView first = (TextView) grid.getChildAt(0);
        assertEquals("28", first.getText().toString());
        assertEquals(Color.parseColor("#CCCCCC"), first.getCurrentTextColor());
        // Index 4 is 1 January, because 28, 29, 30 and 31 December fill indices 0 to 3.
        assertEquals(Color.BLACK, ((TextView) grid.getChildAt(4)).getCurrentTextColor());
        assertEquals("1", ((TextView) grid.getChildAt(4)).getText().toString());

        // With 1 January at index 4, index 10 is 7 January.
        grid.getChildAt(10).performClick();
        assertEquals("2026-01-07", tapped[0].toYmd());

        // A leftward swipe (x 300 to 100) moves to February. draw runs again so the new month is
        // laid out before its cells are read.
        swipe(calendar, 300, 100);
        draw(calendar);
        assertEquals("1", ((TextView) grid.getChildAt(0)).getText().toString()); // February starts on a Sunday
        // Two rightward swipes from February go back through January to December 2025.
        swipe(calendar, 100, 300);
        swipe(calendar, 100, 300);
        draw(calendar);
        assertEquals("30", ((TextView) grid.getChildAt(0)).getText().toString()); // December 2025 from 30 November
    }

    /**
     * Recomputes the label height the chart test assumes: the bounds of two characters at an 11 dp
     * text size, doubled.
     */
    private static float textHeight(BendLineMonth chart) {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(chart.dp2px(11));
        android.graphics.Rect rect = new android.graphics.Rect();
        paint.getTextBounds("公斤", 0, 2, rect);
        return rect.height() * 2;
    }
}
