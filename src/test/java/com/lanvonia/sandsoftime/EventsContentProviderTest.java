/*
 * Calls EventsContentProvider through the ContentResolver for each URI shape it matches: the base
 * URI, <id>, starred, history, history/<id>, update and delete/<id>. The results are read back by
 * query or straight from the database.
 */
package com.lanvonia.sandsoftime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsContentProviderTest {

    private final ContentResolver resolver = TestEvents.resolver();

    private static Uri events(String path) {
        return Uri.withAppendedPath(EventsContentProvider.CONTENT_URI, path);
    }

    private String[][] titles(Uri uri) {
        // The projection is the title column only. read closes the cursor.
        return TestEvents.read(resolver.query(uri, new String[] {"title"}, null, null, null));
    }

    private static ContentValues values(String column, String value) {
        ContentValues cv = new ContentValues();
        cv.put(column, value);
        return cv;
    }

    @Test
    public void queriesAllOneAndStarredNewestFirst() {
        long older = TestEvents.insert("Older", true, "", "Jan 01, 2020 9:00 AM");
        TestEvents.insert("Newer", false, "", "Jan 01, 2021 9:00 AM");

        // Both lists are ordered newest first. Here that is by date_time, so the 2021 row comes
        // before the 2020 one.
        assertArrayEquals(new String[][] {{"Newer"}, {"Older"}}, titles(EventsContentProvider.CONTENT_URI));
        assertArrayEquals(new String[][] {{"Older"}}, titles(events(String.valueOf(older))));
        // The starred path returns only the row inserted with starred true.
        assertArrayEquals(new String[][] {{"Older"}}, titles(events("starred")));
    }

    @Test
    public void historyOfOneEventLeavesOutTheNewest() {
        // Three history rows are inserted, two for eid 1 and one for eid 2.
        for (String[] row : new String[][] {{"1", "2020-01-01T09:00", "first"},
                {"1", "2020-01-02T09:00", "second"}, {"2", "2020-01-03T09:00", "other"}}) {
            ContentValues cv = values("eid", row[0]);
            cv.put("date_time", row[1]);
            cv.put("note", row[2]);
            // An insert into history returns a URI whose first segment is "events".
            assertEquals("events", resolver.insert(events("history"), cv).getPathSegments().get(0));
        }

        // history/1 drops the newest eid 1 row ("second", Jan 02) and every eid 2 row, which
        // leaves "first".
        assertArrayEquals(new String[][] {{"first"}},
                TestEvents.read(resolver.query(events("history/1"), new String[] {"note"}, null, null, null)));
    }

    @Test
    public void updatesAllOneAndBySelection() {
        long first = TestEvents.insert("A", false, "", "Jan 01, 2020 9:00 AM");
        long second = TestEvents.insert("B", false, "", "Jan 01, 2021 9:00 AM");
        String[] firstId = {String.valueOf(first)};

        // The base URI with no selection updates every row, so 2 is returned.
        assertEquals(2, resolver.update(EventsContentProvider.CONTENT_URI, values("note", "all"), null, null));
        // The update path applies only the caller's selection, and the _id column is qualified
        // with the events table.
        assertEquals(1, resolver.update(events("update"), values("title", "A2"), "events._id= ?", firstId));
        assertEquals(1, resolver.update(events(String.valueOf(second)), values("title", "B2"), null, null));
        // The id path also honors a selection. B is already titled B2, so "title = B" matches
        // nothing and 0 rows change.
        assertEquals(0, resolver.update(events(String.valueOf(second)), values("title", "B3"), "title = ?", new String[] {"B"}));

        assertArrayEquals(new String[][] {{"A2", "all"}, {"B2", "all"}},
                TestEvents.rows("SELECT title, note FROM events ORDER BY _id"));
    }

    @Test
    public void deletesOneThenAll() {
        long first = TestEvents.insert("A", false, "", "Jan 01, 2020 9:00 AM");
        TestEvents.insert("B", false, "", "Jan 01, 2021 9:00 AM");
        TestEvents.insert("C", false, "", "Jan 01, 2022 9:00 AM");

        // delete/<id> removes one row. The other two are still listed newest first.
        assertEquals(1, resolver.delete(events("delete/" + first), null, null));
        assertArrayEquals(new String[][] {{"C"}, {"B"}}, titles(EventsContentProvider.CONTENT_URI));
        // The base URI with no selection deletes the remaining two rows and returns their count.
        assertEquals(2, resolver.delete(EventsContentProvider.CONTENT_URI, null, null));
    }

    @Test
    public void unknownUriIsRefusedByEveryOperation() {
        // "delete" without an id matches no URI shape, so every operation throws
        // IllegalArgumentException.
        Uri unknown = events("delete");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(unknown, values("title", "X")));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(unknown, values("title", "X"), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
    }
}
