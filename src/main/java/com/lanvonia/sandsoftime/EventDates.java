package com.lanvonia.sandsoftime;

import b.a.a.b_2;
import b.a.a.d.a_2;
import b.a.a.d.ac;
import b.a.a.d.c;
import b.a.a.t;
import b.a.a.u;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared formats for event date-times and a human-readable "time from now / ago" label.
 */
public final class EventDates {

    private static Locale locale = Locale.getDefault();
    public static c dateTimeFormat = a_2.a("MMM dd, yyyy h:mm a");
    public static c dateFormat = a_2.a("MMM dd, yyyy");
    public static c timeFormat = a_2.a("h:mm a");
    /**
     * SimpleDateFormat is not thread-safe, and this single instance is shared by every caller.
     */
    private static SimpleDateFormat dateTimeParser = new SimpleDateFormat("MMM dd, yyyy h:mm a", locale);


    public static b_2 parseDateTime(String dateString) {

        b_2 eventDateTime = new b_2();

        eventDateTime = dateTimeFormat.b(dateString);

        return eventDateTime;
    }

    /**
     * Returns text such as "2 days, 3 hours ago", or "Just now" for times within about a minute,
     * or "" if the string does not parse.
     */
    public static String getRelativeTime(String dateTime) {

        Calendar calendarC = Calendar.getInstance(locale);

        Date d = null;
        try {
            d = dateTimeParser.parse(dateTime);
            calendarC.setTime(d);

            t lenzPeriod;

            b_2 time1 = new b_2(d.getTime());
            b_2 time2 = new b_2();

            if( time1.a() > time2.a() ) {

                lenzPeriod = new t(
                        time2,
                        time1,
                        u.b() );

            } else {
                long unixDifference = time2.a() - time1.a();
                // The difference is in milliseconds, so this catches only differences below 60 ms.
                if (unixDifference < 60) {
                    return "Just now";
                }
                lenzPeriod = new t(
                        time1,
                        time2,
                        u.b() );
            }

            String separator = ", ";

            ac lenzPeriodFormatter = new ac();

            // At most three units are shown, from the largest
            int unitsLeft;
            if( lenzPeriod.a() > 0 ) {
                lenzPeriodFormatter.d().a(" year", " years");
                lenzPeriodFormatter.c(separator);
                unitsLeft = 2;
            } else {
                unitsLeft = 3;
            }
            if( unitsLeft > 0 && lenzPeriod.b() > 0 ) {
                lenzPeriodFormatter.e().a(" month", " months");
                lenzPeriodFormatter.c(separator);
                unitsLeft--;
            }
            if( unitsLeft > 0 && lenzPeriod.c() > 0 ) {
                lenzPeriodFormatter.f().a(" week", " weeks");
                lenzPeriodFormatter.c(separator);
                unitsLeft--;
            }
            if( unitsLeft > 0 && lenzPeriod.d() > 0 ) {
                lenzPeriodFormatter.g().a(" day", " days");
                lenzPeriodFormatter.c(separator);
                unitsLeft--;
            }
            if( unitsLeft > 0 && lenzPeriod.e() > 0 ) {
                lenzPeriodFormatter.h().a(" hour", " hours");
                lenzPeriodFormatter.c(separator);
                unitsLeft--;
            }
            if( unitsLeft > 0 && lenzPeriod.f() > 0 ) {
                lenzPeriodFormatter.i().a(" minute", " minutes");
                lenzPeriodFormatter.c(separator);
                unitsLeft--;
            }

            String periodString = lenzPeriodFormatter.c().a().a(lenzPeriod);

            if( time1.a() > time2.a() ) {
                periodString = periodString + " from now";
            } else {
                periodString = periodString + " ago";
            }

            // unitsLeft still 3 means no unit was added, that is, under a minute.
            if( unitsLeft == 3
                    || periodString.equals("1 minute ago") ) {
                periodString = "Just now";
            }

            return periodString;

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

}
