package cn.torretia.newmymvpkotlin.tool;

import java.util.Calendar;

public class DateUtils1 {

    /** Today as "yyyy-MM-dd", the form of a diary's createDate. */
    public static String getCurStrWithYmd() {
        return DateUtils.getSplitDateStr(Calendar.getInstance());
    }
}
