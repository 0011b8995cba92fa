/*
 * Reads and writes one private preference file. A value's kind is decided as Boolean or anything
 * else, the same way on both sides.
 */
package cn.torretia.newmymvpkotlin.config;

import android.content.Context;
import android.content.SharedPreferences;

import cn.torretia.newmymvpkotlin.base.AppClient;

/**
 * Key/value settings kept in SharedPreferences: a Boolean, or any other value as its String; an
 * unset key reads false or "".
 */
public class PreferenceConfig {

    private static SharedPreferences preferences() {
        return AppClient.appContext.getSharedPreferences("preference_config", Context.MODE_PRIVATE);
    }

    public static Object getKeyValue(String key, Class<?> type) {
        SharedPreferences sp = preferences();
        // Any type other than Boolean.class reads back as a String, so a stored 5 returns "5".
        return type == Boolean.class ? sp.getBoolean(key, false) : sp.getString(key, "");
    }

    public static void setKeyValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk asynchronously, but a read that follows already sees the new value
        // in memory.
        editor.apply();
    }
}
