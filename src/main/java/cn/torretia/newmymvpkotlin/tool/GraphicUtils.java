/*
 * Converts between dp and px with the display density, and reads screen and status bar sizes from
 * resources.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes and dp/px conversions.
 */
public class GraphicUtils {

    public static int dp2px(int dp) {
        // Uses the system's resources, so no Context is needed; at density 3, 10dp gives 30px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int px2dip(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The status bar's height in px, 0 when the system has none. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier gives 0 when the system defines no such dimension.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
