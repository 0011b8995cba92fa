package cn.torretia.newmymvpkotlin.config;

import android.content.Context;
import android.content.SharedPreferences;

import cn.torretia.newmymvpkotlin.base.AppClient;

/**
 * Key/value settings kept in SharedPreferences. A value is read as the type it was written with:
 * String, Boolean, Integer, Long or Float (boxed or primitive class); an unset key reads "", false
 * or 0.
 */
public class PreferenceConfig {

    private static SharedPreferences preferences() {
        return AppClient.appContext.getSharedPreferences("preference_config", Context.MODE_PRIVATE);
    }

    public static Object getKeyValue(String key, Class<?> type) {
        SharedPreferences sp = preferences();
        if (type == Boolean.class || type == boolean.class) {
            return sp.getBoolean(key, false);
        } else if (type == Integer.class || type == int.class) {
            return sp.getInt(key, 0);
        } else if (type == Long.class || type == long.class) {
            return sp.getLong(key, 0L);
        } else if (type == Float.class || type == float.class) {
            return sp.getFloat(key, 0f);
        }
        return sp.getString(key, "");
    }

    public static void setKeyValue(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
