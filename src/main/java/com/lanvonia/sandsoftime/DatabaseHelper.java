package com.lanvonia.sandsoftime;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the events table and the history table, which keeps each saved version of an event
 * under its id in eid. "date" holds the "MMM dd, yyyy h:mm a" text, "date_time" the ISO text that
 * the provider sorts by.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "events.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on databases created at the earlier
     * version.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // starred is kept as 0 or 1 and is 0 when an insert leaves it out.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, "
                + "starred INTEGER DEFAULT 0, note TEXT, date TEXT, date_time TEXT)");
        // eid is a plain INTEGER with no foreign key constraint on events.
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, eid INTEGER, "
                + "date TEXT, date_time TEXT, note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
