package cn.torretia.newmymvpkotlin.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils1 {

    /** Today as "yyyy-MM-dd", the form of a diary's createDate. */
    public static String getCurStrWithYmd() {
        return new SimpleDateFormat(DateUtils.DATE_PATTERN, Locale.CHINA).format(new Date());
    }
}
