package com.lanvonia.sandsoftime;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads single events straight from the database; open() must come before getEvent.
 */
public class EventsDataSource {

    private final DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public EventsDataSource(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public void open() {
        database = dbHelper.getReadableDatabase();
    }

    public void close() {
        // Closes the database too; getEvent needs open() again after this.
        dbHelper.close();
    }

    /**
     * The events row with this id; its date-time is parsed from the "date" text.
     */
    public EventData getEvent(String id) {

        // date_time is not read: the date-time comes from the "date" text alone.
        Cursor cursor = database.rawQuery(
                "SELECT _id, title, starred, note, date FROM events WHERE _id = ?",
                new String[] {id});

        EventData event = new EventData();
        // With no such row the event keeps its defaults; null is never returned.
        if (cursor.moveToFirst()) {
            event.setRowId(cursor.getLong(0));
            event.setTitle(cursor.getString(1));
            // Only a stored 1 counts as starred.
            event.setStarred(cursor.getInt(2) == 1);
            event.setNote(cursor.getString(3));
            event.setDateTime(EventDates.parseDateTime(cursor.getString(4)));
        }
        cursor.close();

        return event;
    }
}
