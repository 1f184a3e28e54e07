/*
 * Checks EventDates.getRelativeTime against a Joda clock fixed at Jun 15, 2026 12:00 PM. The clock
 * goes back to system time after each test.
 */
package com.lanvonia.sandsoftime;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDatesTest {

    @Before
    public void fixNow() {
        DateTimeUtils.setCurrentMillisFixed(EventDates.parseDateTime("Jun 15, 2026 12:00 PM").getMillis());
    }

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void atMostThreeUnitsFromTheLargest() {
        // Mar 12, 2025 8:30 AM is 1 year, 3 months, 3 days and 3 h 30 min back. Only the three
        // largest units are kept, so the hours and minutes drop.
        assertEquals("1 year, 3 months, 3 days ago", EventDates.getRelativeTime("Mar 12, 2025 8:30 AM"));
        assertEquals("1 month, 2 weeks, 4 days ago", EventDates.getRelativeTime("Apr 28, 2026 12:00 PM"));
        // Jun 01 9:30 AM is 14 days and 2 h 30 min back. The zero day count is skipped, so it
        // reads weeks, hours, minutes.
        assertEquals("2 weeks, 2 hours, 30 minutes ago", EventDates.getRelativeTime("Jun 01, 2026 9:30 AM"));
    }

    @Test
    public void underAMinuteIsJustNow() {
        assertEquals("Just now", EventDates.getRelativeTime("Jun 15, 2026 12:00 PM"));
        // The clock now reads 12:00:59. The 11:59 AM date, 1 min 59 s back, still gives "Just
        // now".
        DateTimeUtils.setCurrentMillisFixed(DateTimeUtils.currentTimeMillis() + 59_000);
        assertEquals("Just now", EventDates.getRelativeTime("Jun 15, 2026 12:00 PM"));
        assertEquals("Just now", EventDates.getRelativeTime("Jun 15, 2026 11:59 AM"));
    }

    @Test
    public void textThatDoesNotParseGivesEmpty() {
        // Unparseable date text yields an empty string, not an exception.
        assertEquals("", EventDates.getRelativeTime("next Tuesday"));
    }
}
