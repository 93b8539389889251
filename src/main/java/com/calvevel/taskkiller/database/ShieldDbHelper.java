/*
 * Opens shielddb.db at schema version 1 and builds both stores' tables. onUpgrade drops and
 * re-creates them, so a version change discards all stored names and leaves only the seed rows.
 */
package com.calvevel.taskkiller.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ShieldDbHelper extends SQLiteOpenHelper {

    public ShieldDbHelper(Context context, String databaseName) {
        super(context, databaseName, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        IgnoreListStore.createTable(db);
        UncheckedListStore.createTable(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        IgnoreListStore.dropTable(db);
        UncheckedListStore.dropTable(db);
        onCreate(db);
    }
}
