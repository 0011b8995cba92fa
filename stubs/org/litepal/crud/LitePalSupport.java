// Stands in for LitePal's LitePalSupport (org.litepal.crud), the base class of stored models:
// save() inserts and sets the model's id, update(id) rewrites that row from the fields, delete()
// removes the row. Columns come from the model's fields (numbers, booleans, strings, dates).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LitePalSupport {

    private long baseObjId;

    public boolean save() {
        long rowId = LitePal.getDatabase().insert(ensureTable(getClass()), null, toValues());
        if (rowId == -1) {
            return false;
        }
        baseObjId = rowId;
        Field idField = idField(getClass());
        if (idField != null) {
            setValue(idField, this, rowId);
        }
        return true;
    }

    public int update(long id) {
        return LitePal.getDatabase().update(ensureTable(getClass()), toValues(), "id = ?",
                new String[]{String.valueOf(id)});
    }

    public int delete() {
        long id = baseObjId;
        Field idField = idField(getClass());
        if (id <= 0 && idField != null) {
            id = ((Number) getValue(idField, this)).longValue();
        }
        int count = LitePal.getDatabase().delete(ensureTable(getClass()), "id = ?",
                new String[]{String.valueOf(id)});
        baseObjId = 0;
        return count;
    }

    private ContentValues toValues() {
        ContentValues values = new ContentValues();
        for (Field field : columns(getClass())) {
            Object value = getValue(field, this);
            String name = field.getName();
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                values.put(name, ((Date) value).getTime());
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(name, ((Number) value).longValue());
            } else {
                values.put(name, value.toString());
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
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        LitePal.getDatabase().execSQL(sql.append(')').toString());
        return table;
    }

    public static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            ((LitePalSupport) model).baseObjId = id;
            Field idField = idField(modelClass);
            if (idField != null) {
                setValue(idField, model, id);
            }
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                Object value;
                if (type == String.class) {
                    value = cursor.getString(index);
                } else if (type == boolean.class || type == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (type == Date.class) {
                    value = new Date(cursor.getLong(index));
                } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
                    value = cursor.getDouble(index);
                } else {
                    value = cursor.getLong(index);
                }
                setValue(field, model, value);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) return "TEXT";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        return "INTEGER";
    }

    private static boolean isColumnType(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Date.class || type == Boolean.class
                || type == Character.class || Number.class.isAssignableFrom(type);
    }

    /** The stored fields of the model and its superclasses below LitePalSupport, without "id". */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || !isColumnType(field.getType()) || field.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Object getValue(Field field, Object model) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets a field from a long, double, boolean, string or date, narrowing numbers to its type. */
    private static void setValue(Field field, Object model, Object value) {
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) value = n.intValue();
            else if (type == long.class || type == Long.class) value = n.longValue();
            else if (type == short.class || type == Short.class) value = n.shortValue();
            else if (type == byte.class || type == Byte.class) value = n.byteValue();
            else if (type == float.class || type == Float.class) value = n.floatValue();
            else if (type == double.class || type == Double.class) value = n.doubleValue();
        }
        if ((type == char.class || type == Character.class) && value instanceof String) {
            value = ((String) value).isEmpty() ? '\0' : ((String) value).charAt(0);
        }
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
