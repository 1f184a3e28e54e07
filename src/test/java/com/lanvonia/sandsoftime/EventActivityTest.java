/*
 * Drives EventActivity under Robolectric. Each test opens the activity by intent, acts on its
 * views, and checks what is on screen, then checks the rows read straight from the database
 * through TestEvents. The date and time helpers click the field, let the looper show the picker
 * fragment, and call its callback directly instead of working the dialog. The row counts assume
 * each test starts with no events.
 */
package com.lanvonia.sandsoftime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    /** Opens EventActivity as MainActivity does: with the "_id" extra to edit, without for new. */
    private static EventActivity open(Long eventId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventActivity.class);
        if (eventId != null) {
            // The id goes in as text, the same form OnEventClickListener passes on.
            intent.putExtra("_id", String.valueOf(eventId));
        }
        EventActivity activity = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        // Runs the work posted during setup, so the views and fragments are in place before any
        // check.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The picker is found by its "datePicker" tag once the looper has run. Calling onDateSet with
     * no picker view plays the user's choice. The month is zero-based, so 2 gives March.
     */
    private static void pickDate(EventActivity activity, int year, int month, int day) {
        activity.findViewById(R.id.event_date).performClick();
        ShadowLooper.idleMainLooper();
        ((DatePickerFragment) activity.getSupportFragmentManager().findFragmentByTag("datePicker"))
                .onDateSet(null, year, month, day);
    }

    /**
     * The hour is on a 24-hour clock, so 18 and 30 give 6:30 PM.
     */
    private static void pickTime(EventActivity activity, int hour, int minute) {
        activity.findViewById(R.id.event_time).performClick();
        ShadowLooper.idleMainLooper();
        ((TimePickerFragment) activity.getSupportFragmentManager().findFragmentByTag("timePicker"))
                .onTimeSet(null, hour, minute);
    }

    private static String text(EventActivity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    private static void type(EventActivity activity, int viewId, String text) {
        ((EditText) activity.findViewById(viewId)).setText(text);
    }

    @Test
    public void newEventIsSavedWithItsFieldsAndFirstHistoryRow() {
        EventActivity activity = open(null);
        View save = activity.findViewById(R.id.button_save);
        assertEquals("New Event", activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.updates_container).getVisibility());
        assertFalse(save.isEnabled());
        // A title of only a space still leaves Save disabled. Only real text enables it.
        type(activity, R.id.event_title, " ");
        assertFalse(save.isEnabled());
        type(activity, R.id.event_title, "Launch");
        assertTrue(save.isEnabled());

        activity.findViewById(R.id.starred_toggle).performClick();
        type(activity, R.id.event_notes, "Pad 39A");
        pickDate(activity, 2025, 2, 14);
        pickTime(activity, 9, 30);
        save.performClick();

        assertTrue(activity.isFinishing());
        String[][] events = TestEvents.rows("SELECT _id, title, starred, note, date FROM events");
        assertEquals(1, events.length);
        // This compares columns 1 to 4 of the row. Month 2, day 14, 9:30 gives "Mar 14, 2025 9:30
        // AM", and the toggle click gives starred 1.
        assertArrayEquals(new String[] {"Launch", "1", "Pad 39A", "Mar 14, 2025 9:30 AM"},
                Arrays.copyOfRange(events[0], 1, 5));
        // Saving a new event also writes exactly one history row, and that row points at the new
        // event's _id.
        assertArrayEquals(new String[][] {{events[0][0]}}, TestEvents.rows("SELECT eid FROM history"));
    }

    @Test
    public void cancelSavesNothing() {
        EventActivity activity = open(null);
        type(activity, R.id.event_title, "Launch");
        activity.findViewById(R.id.button_cancel).performClick();

        assertTrue(activity.isFinishing());
        // Cancel finishes the activity, yet no events row exists.
        assertEquals(0, TestEvents.rows("SELECT _id FROM events").length);
    }

    @Test
    public void editShowsTheEventAndStoresTheChange() {
        long id = TestEvents.insert("Lunch", true, "soup", "Mar 15, 2021 10:00 AM");
        EventActivity activity = open(id);

        assertEquals("Update Event", activity.getTitle().toString());
        assertEquals("Update", text(activity, R.id.button_save));
        assertEquals("Lunch", text(activity, R.id.event_title));
        assertTrue(((CheckBox) activity.findViewById(R.id.starred_toggle)).isChecked());
        // The stored date text is split across two views, the date in event_date and the time in
        // event_time.
        assertEquals("Mar 15, 2021", text(activity, R.id.event_date));
        assertEquals("10:00 AM", text(activity, R.id.event_time));
        assertEquals("soup", text(activity, R.id.event_notes));

        type(activity, R.id.event_notes, "salad");
        activity.findViewById(R.id.button_save).performClick();

        assertEquals("salad", TestEvents.rows("SELECT note FROM events")[0][0]);
        // TestEvents.insert writes no history, so this single row comes from the edit's save.
        assertArrayEquals(new String[][] {{String.valueOf(id)}}, TestEvents.rows("SELECT eid FROM history"));
    }

    @Test
    public void saveWithoutChangeLeavesTheRow() {
        long id = TestEvents.insert("Lunch", false, "soup", "Mar 15, 2021 10:00 AM");
        ContentValues marker = new ContentValues();
        // The marker replaces date_time through the provider. It survives only if a save with
        // nothing changed writes no update to the row.
        marker.put("date_time", "as inserted");
        TestEvents.resolver().update(ContentUris.withAppendedId(EventsContentProvider.CONTENT_URI, id), marker, null, null);

        open(id).findViewById(R.id.button_save).performClick();

        assertEquals("as inserted", TestEvents.rows("SELECT date_time FROM events")[0][0]);
    }

    @Test
    public void upReturnsToMainActivity() {
        EventActivity activity = open(TestEvents.insert("Lunch", false, "", "Mar 15, 2021 10:00 AM"));

        // NavUtils hands Up to the framework's navigateUpTo, which Robolectric runs without a trace
        // of its own; the parent that it goes to comes from the manifest.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // Up is checked through the parent the manifest declares, not through a started intent.
        assertEquals(MainActivity.class.getName(),
                NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
    }

    @Test
    public void historyListsTheEarlierVersionOnly() {
        EventActivity created = open(null);
        type(created, R.id.event_title, "Gym");
        type(created, R.id.event_notes, "first");
        // The two saves use different times, so their history rows have distinct date_time values.
        pickTime(created, 9, 0);
        created.findViewById(R.id.button_save).performClick();
        long id = Long.parseLong(TestEvents.rows("SELECT _id FROM events")[0][0]);

        EventActivity edited = open(id);
        type(edited, R.id.event_notes, "second");
        pickTime(edited, 10, 0);
        edited.findViewById(R.id.button_save).performClick();

        // Each save adds a history row, but history/<id> leaves out the newest. After two saves,
        // only the "first" note is listed.
        ListView updates = open(id).findViewById(R.id.updates_container).findViewById(android.R.id.list);
        assertEquals(1, updates.getAdapter().getCount());
        assertEquals("first", ((TextView) updates.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesTheEvent() {
        RoboMenu newEventMenu = new RoboMenu(RuntimeEnvironment.getApplication());
        // A new event has no row to delete, so its menu hides the delete item.
        open(null).onCreateOptionsMenu(newEventMenu);
        assertFalse(newEventMenu.findItem(R.id.action_delete_event).isVisible());

        long id = TestEvents.insert("Lunch", false, "", "Mar 15, 2021 10:00 AM");
        EventActivity activity = open(id);
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.action_delete_event).isVisible());

        // Answering No leaves the row and keeps the activity open. Answering Yes then deletes the
        // row, shows a toast and finishes.
        answerDelete(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, TestEvents.rows("SELECT _id FROM events").length);
        assertFalse(activity.isFinishing());

        answerDelete(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, TestEvents.rows("SELECT _id FROM events").length);
        assertEquals("Event Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static void answerDelete(EventActivity activity, int button) {
        // The menu click builds the dialog. The looper must run before getLatestDialog can return
        // it, and again after the button, so the deletion and finish take effect.
        shadowOf(activity).clickMenuItem(R.id.action_delete_event);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void resetAfterAnotherDateShowsToday() {
        EventActivity activity = open(null);
        pickDate(activity, 2020, 0, 1);
        assertEquals("Jan 01, 2020", text(activity, R.id.event_date));

        ((ViewGroup) activity.findViewById(R.id.event_date).getParent()).getChildAt(2).performClick();

        // After the reset, the shown date and editedEvent's date text must both equal today's date
        // in the default locale.
        String today = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, text(activity, R.id.event_date));
        assertEquals(today, EventActivity.editedEvent.getDateText());
    }

    @Test
    public void newTimeKeepsTheEventsDate() {
        long id = TestEvents.insert("Lunch", false, "", "Mar 15, 2021 10:00 AM");
        EventActivity activity = open(id);

        pickTime(activity, 18, 30);
        activity.findViewById(R.id.button_save).performClick();

        // A time of 18:30 keeps the stored Mar 15, 2021 date and gives "Mar 15, 2021 6:30 PM".
        assertEquals("Mar 15, 2021 6:30 PM", TestEvents.rows("SELECT date FROM events")[0][0]);
    }
}
