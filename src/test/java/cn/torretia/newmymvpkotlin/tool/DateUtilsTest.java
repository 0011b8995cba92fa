/*
 * Checks DateUtils' building, parsing, formatting and comparing of date strings. getSplitDateStr
 * takes a zero-based month, as Calendar does, and clamps day 31 to the month's real last day.
 */
package cn.torretia.newmymvpkotlin.tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void splitDateGivesTheRealLastDayForDay31() {
        // Month 0 is January; day 31 clamps to 28 in February 2023, to 29 in leap-year February
        // 2024 and to 30 in April, while December keeps 31.
        assertEquals("2023-01-05", DateUtils.getSplitDateStr(2023, 0, 5));
        assertEquals("2023-02-28", DateUtils.getSplitDateStr(2023, 1, 31));
        assertEquals("2024-02-29", DateUtils.getSplitDateStr(2024, 1, 31));
        assertEquals("2023-04-30", DateUtils.getSplitDateStr(2023, 3, 31));
        assertEquals("2023-12-31", DateUtils.getSplitDateStr(2023, 11, 31));
    }

    @Test
    public void formats() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, DateUtils.getCurStrWithYmd());

        String china = DateUtils.getCurTimeStrWithChina();
        assertTrue(china, china.matches("\\d{4}年\\d{2}月\\d{2}日 星期[日一二三四五六]"));

        // A string with only year and month parses to the first day of that month.
        assertEquals("2023-03-01", DateUtils.getSplitDateStr(DateUtils.getStrDateToCalendar("2023年03月", "yyyy年MM月")));
        assertEquals("星期三", DateUtils.getWhatDay(DateUtils.getStrDateToCalendar("2024-05-01", "yyyy-MM-dd")));
        assertEquals("2024年05月01日", DateUtils.getDateFromDateStr("2024-05-01"));
        // compareDates gives a positive, zero or negative result like compareTo.
        assertTrue(DateUtils.compareDates("2024-05-02", "2024-05-01") > 0);
        assertEquals(0, DateUtils.compareDates("2024-05-01", "2024-05-01"));
        assertTrue(DateUtils.compareDates("2023-12-31", "2024-01-01") < 0);
        // Input that does not parse gives null instead of throwing.
        assertEquals(null, DateUtils.getDate("not a date"));
    }
}
