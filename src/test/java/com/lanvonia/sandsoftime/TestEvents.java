package com.lanvonia.sandsoftime;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

/**
 * Puts events into the provider and reads rows back, as the app's own save does.
 */
final class TestEvents {

    static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** Inserts an event dated by its "MMM dd, yyyy h:mm a" text and gives its row id. */
    static long insert(String title, boolean starred, String note, String date) {
        ContentValues cv = new ContentValues();
        cv.put("title", title);
        cv.put("starred", starred ? 1 : 0);
        cv.put("note", note);
        cv.put("date", date);
        // The ISO text of the same parsed moment, kept next to the date text as the app's save
        // keeps it.
        cv.put("date_time", EventDates.parseDateTime(date).toString());
        // The provider's insert URI ends with the new row id.
        return Long.parseLong(resolver().insert(EventsContentProvider.CONTENT_URI, cv).getLastPathSegment());
    }

    /** The rows of a query straight on the database, each column as text. */
    static String[][] rows(String sql) {
        // A second helper on the same events.db; closing it leaves the provider's own helper open.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        String[][] rows = read(helper.getReadableDatabase().rawQuery(sql, null));
        helper.close();
        return rows;
    }

    /** Every row of the cursor, each column as text; closes the cursor. */
    static String[][] read(Cursor cursor) {
        // Sized from getCount up front. With no rows the loop never runs, so rows[0] is never
        // read.
        String[][] rows = new String[cursor.getCount()][cursor.getColumnCount()];
        while (cursor.moveToNext()) {
            for (int column = 0; column < rows[0].length; column++) {
                // getString gives integer columns as text, starred 1 as "1"; SQL NULL stays null.
                rows[cursor.getPosition()][column] = cursor.getString(column);
            }
        }
        cursor.close();
        return rows;
    }

    private TestEvents() {}
}
