/*
 * Launches MainActivity by the manifest's launch intent and checks the event list. The checks
 * cover the list's rows, its refresh on resume, and the two ways into EventActivity. One test
 * fixes the Joda clock so the relative times are exact, and the @After returns to the system
 * clock, so later tests see real time.
 */
package com.lanvonia.sandsoftime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // This fails if the manifest's launcher activity is anything other than MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent).setup();
        // setup runs the lifecycle to resume. Idling the looper lets the fragment attach and run
        // its first query before the list is read.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static String text(ListView list, int row, int viewId) {
        // getChildAt counts only laid-out rows, so row must be on screen.
        return ((TextView) list.getChildAt(row).findViewById(viewId)).getText().toString();
    }

    @Test
    public void listsEventsNewestFirstWithRelativeTime() {
        DateTimeUtils.setCurrentMillisFixed(EventDates.parseDateTime("Jun 15, 2026 12:00 PM").getMillis());
        TestEvents.insert("Dentist", false, "", "Jun 13, 2026 9:00 AM");
        TestEvents.insert("Holiday", true, "", "Jun 22, 2026 12:00 PM");

        ListView list = launch().get().findViewById(android.R.id.list);

        assertEquals(2, list.getChildCount());
        assertEquals("Holiday", text(list, 0, android.R.id.text1));
        // Jun 22 12:00 PM is exactly 7 days after the fixed now, which reads "1 week from now".
        assertEquals("1 week from now", text(list, 0, android.R.id.text2));
        assertEquals("Dentist", text(list, 1, android.R.id.text1));
        // Jun 13 9:00 AM is 2 days and 3 hours before Jun 15 12:00 PM.
        assertEquals("2 days, 3 hours ago", text(list, 1, android.R.id.text2));
    }

    @Test
    public void listIsCurrentAfterChangesOnResume() {
        long id = TestEvents.insert("Dentist", false, "", "Jun 13, 2026 9:00 AM");
        ActivityController<MainActivity> controller = launch();
        ListView list = controller.get().findViewById(android.R.id.list);

        // Both changes go through the provider while the activity is open. The list shows them
        // only after pause and resume make the fragment query again.
        TestEvents.insert("Holiday", true, "", "Jun 22, 2026 12:00 PM");
        TestEvents.resolver().delete(Uri.withAppendedPath(EventsContentProvider.CONTENT_URI, "delete/" + id), null, null);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();

        // The adapter count is checked, not the child count, so no layout pass is needed.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Holiday", text(list, 0, android.R.id.text1));
    }

    @Test
    public void fabOpensNewEventAndRowOpensThatEvent() {
        long id = TestEvents.insert("Dentist", false, "", "Jun 13, 2026 9:00 AM");
        MainActivity activity = launch().get();

        activity.findViewById(R.id.fab).performClick();
        Intent newEvent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), newEvent.getComponent().getClassName());
        // The floating button starts EventActivity with no _id extra, which marks a new event.
        assertFalse(newEvent.hasExtra("_id"));

        ListView list = activity.findViewById(android.R.id.list);
        View row = list.getChildAt(0);
        // The row's id comes from the cursor's _id column. onListItemClick passes it on as text,
        // so the extra equals the inserted row id.
        list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(id), edit.getStringExtra("_id"));
    }
}
