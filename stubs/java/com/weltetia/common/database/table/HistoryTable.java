// Stand-in for the app's local browse-history table: a real SQLite table ("history" in history.db) that the history screen clears.
package com.weltetia.common.database.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weltetia.jdsdk.JdSdk;

public class HistoryTable {
    public static final String DB_NAME = "history.db";
    public static final String TABLE = "history";

    /** Removes every row of the local history table. */
    public static synchronized void delAllHistory() {
        SQLiteDatabase db = open();
        try {
            db.delete(TABLE, null, null);
        } finally {
            db.close();
        }
    }

    /** Opens the table's database in the application's context; the caller closes it. */
    public static SQLiteDatabase open() {
        return new OpenHelper(JdSdk.getInstance().getApplication()).getWritableDatabase();
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, sku_id TEXT, name TEXT, browse_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
