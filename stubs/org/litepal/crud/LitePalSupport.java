// Stands in for LitePal's LitePalSupport (org.litepal.crud), the base class of stored models:
// save() inserts and sets the model's id, update(id) rewrites that row from the fields, delete()
// removes the model's row. The long "id" is the key; the other fields (int or String) are the columns.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {

    public boolean save() {
        long rowId = LitePal.getDatabase().insert(ensureTable(getClass()), null, toValues());
        if (rowId == -1) {
            return false;
        }
        setValue(idField(getClass()), this, rowId);
        return true;
    }

    public int update(long id) {
        // Every column is written here, nulls and zeros included; LitePal's update skips fields
        // left at their default values unless setToDefault names them.
        return LitePal.getDatabase().update(ensureTable(getClass()), toValues(), "id = ?",
                new String[]{String.valueOf(id)});
    }

    public int delete() {
        return LitePal.getDatabase().delete(ensureTable(getClass()), "id = ?",
                new String[]{String.valueOf(getValue(idField(getClass()), this))});
    }

    private ContentValues toValues() {
        ContentValues values = new ContentValues();
        for (Field field : columns(getClass())) {
            Object value = getValue(field, this);
            if (value instanceof Integer) {
                values.put(field.getName(), (Integer) value);
            } else {
                // Every field that is not an int is cast to String, so a long, boolean or double
                // field throws ClassCastException here, though LitePal stores those types.
                values.put(field.getName(), (String) value);
            }
        }
        return values;
    }

    /** Creates the model's table if it is not there yet and gives its name. */
    public static String ensureTable(Class<?> modelClass) {
        String table = modelClass.getSimpleName().toLowerCase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        LitePal.getDatabase().execSQL(sql.append(')').toString());
        return table;
    }

    public static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            T model = modelClass.getDeclaredConstructor().newInstance();
            setValue(idField(modelClass), model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndexOrThrow(field.getName());
                if (!cursor.isNull(index)) {
                    setValue(field, model, field.getType() == String.class ? cursor.getString(index) : cursor.getInt(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The model class's own fields, without "id" and statics. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        try {
            Field field = modelClass.getDeclaredField("id");
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object getValue(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void setValue(Field field, Object model, Object value) {
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
