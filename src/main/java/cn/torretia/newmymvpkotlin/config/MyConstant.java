package cn.torretia.newmymvpkotlin.config;

import cn.torretia.newmymvpkotlin.R;

/**
 * Fixed choices of the diary editor and the place/weather of the last location.
 */
public class MyConstant {

    /** Moods and their icons, index for index. */
    public static final String[] moods = {"开心", "平静", "难过", "生气", "疲惫", "期待"};
    public static final int[] moodIcons = {R.mipmap.icon_mood_happy, R.mipmap.icon_mood_calm, R.mipmap.icon_mood_sad,
            R.mipmap.icon_mood_angry, R.mipmap.icon_mood_tired, R.mipmap.icon_mood_expect};

    /** Letter paper backgrounds, as mipmap names; those at vipIndexes are for members only. */
    public static final String[] backgroundNames = {"bg_letter_1", "bg_letter_2", "bg_letter_3",
            "bg_letter_4", "bg_letter_5", "bg_letter_6"};
    public static final int[] vipIndexes = {3, 4, 5};

    /** The last located place ("city place") and its weather city id; empty until located. */
    public static String city = "";
    public static String cityId = "";
}
