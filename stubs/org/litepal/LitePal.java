// Stands in for LitePal (org.litepal), the Android ORM: a small working version over Android's SQLite
// with only the members this app calls. One table per model class (its simple name), columns from the
// class's fields, an "id" INTEGER PRIMARY KEY.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    /** Sets up the store for this application context; a new context opens its own database. */
    public static void initialize(Context appContext) {
        if (database != null) {
            database.close();
        }
        database = null;
        context = appContext.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            // The name is fixed in this stub; LitePal takes the database name, version and mapped
            // classes from assets/litepal.xml.
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    /** conditions[0] is the WHERE clause with ? placeholders, the rest are its values. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }
}
