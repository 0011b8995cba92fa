/*
 * Reads and writes keys of one private SharedPreferences file named "app_data"; every instance
 * opens the same file.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small wrapper over the app's SharedPreferences file.
 */
public class SharedPfUtils {

    private final SharedPreferences sp;

    public SharedPfUtils(Context context) {
        sp = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    public String getDataString(String key) {
        return sp.getString(key, "");
    }

    public void setDataString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public void setDataInts(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getDataBoolean(String key) {
        return sp.getBoolean(key, false);
    }
}
