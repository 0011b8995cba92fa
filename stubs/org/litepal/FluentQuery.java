// Stands in for LitePal's FluentQuery (org.litepal): where/order then find, run on Android's SQLite.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.LitePalSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private String where;
    private String[] whereArgs;
    private String orderBy;

    /**
     * Not public here, unlike LitePal's FluentQuery.where, so chains must start at LitePal.where.
     */
    FluentQuery where(String... conditions) {
        where = conditions[0];
        whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    /** isEager loads associated models in LitePal; these models have none, so it changes nothing. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        String table = LitePalSupport.ensureTable(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(table, null, where, whereArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                result.add(LitePalSupport.fromCursor(modelClass, cursor));
            }
        }
        return result;
    }
}
