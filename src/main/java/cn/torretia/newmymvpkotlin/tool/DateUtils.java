/*
 * Builds, parses and compares the app's date strings with SimpleDateFormat in the China locale.
 * Every method makes its own formatter instead of sharing one, since SimpleDateFormat keeps
 * mutable state. A string that does not parse is handled differently per method:
 * getStrDateToCalendar gives the current moment, getDate gives null, and getDateFromDateStr hands
 * the input back.
 */
package cn.torretia.newmymvpkotlin.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings of the app. A diary's createDate is "yyyy-MM-dd".
 */
public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Indexed by DAY_OF_WEEK - 1, and Calendar.SUNDAY is 1, so Sunday's name must stay first.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * "yyyy-MM-dd" of a day; month is 0-based. A day past the month's end (callers pass 31 for
     * "last day") gives the month's real last day, e.g. (2023, 1, 31) gives "2023-02-28".
     */
    public static String getSplitDateStr(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The day is set to 1 first so that getActualMaximum measures the target month; setting 31
        // straight onto February would roll over into March.
        calendar.set(year, month, 1);
        // A day below 1 is passed through, and the lenient Calendar moves it into the month
        // before: day 0 of March becomes the last day of February.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return getSplitDateStr(calendar);
    }

    /** Today as "yyyy-MM-dd", the form of a diary's createDate. */
    public static String getCurStrWithYmd() {
        return getSplitDateStr(Calendar.getInstance());
    }

    public static String getSplitDateStr(Calendar calendar) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /** Parses dateStr with pattern; a string that does not parse gives today. */
    public static Calendar getStrDateToCalendar(String dateStr, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            // parse reads from the start of dateStr and ignores trailing text, so "2024-05-01x"
            // still parses.
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /** "yyyy-MM-dd" to a Date, null when it does not parse. */
    public static Date getDate(String dateStr) {
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Compares two "yyyy-MM-dd" dates: negative, 0 or positive as the first is before, on or after the second. */
    public static int compareDates(String first, String second) {
        // Parsed dates sit at midnight, while a string that does not parse becomes the current
        // moment, so it compares after today's date. For example, ("2024-05-01", "2024-05-02")
        // gives a negative number.
        return getStrDateToCalendar(first, DATE_PATTERN).getTime().compareTo(getStrDateToCalendar(second, DATE_PATTERN).getTime());
    }

    /** Weekday name, e.g. "星期一". */
    public static String getWhatDay(Calendar calendar) {
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Now as a file name part, e.g. "2024-05-01-08-30-15". */
    public static String getCurStrWithSeparation() {
        // Fields run from year down to second on a 24-hour clock, so these names sort in time
        // order.
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
    }

    /** Today and its weekday with one space between, e.g. "2024年05月01日 星期三". */
    public static String getCurTimeStrWithChina() {
        Calendar calendar = Calendar.getInstance();
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(calendar.getTime()) + " " + getWhatDay(calendar);
    }

    /** "yyyy-MM-dd" to "yyyy年MM月dd日"; a string that does not parse is given back as it is. */
    public static String getDateFromDateStr(String dateStr) {
        Date date = getDate(dateStr);
        return date == null ? dateStr : new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }
}
