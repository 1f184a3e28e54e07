/*
 * Shared Joda formatters for the app's "MMM dd, yyyy h:mm a" date-time text and its date and time
 * halves. getRelativeTime turns such text into phrases like "2 days, 3 hours ago" or "... from
 * now".
 */
package com.lanvonia.sandsoftime;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EventDates {

    private static Locale locale = Locale.getDefault();
    public static DateTimeFormatter dateTimeFormat = DateTimeFormat.forPattern("MMM dd, yyyy h:mm a");
    public static DateTimeFormatter dateFormat = DateTimeFormat.forPattern("MMM dd, yyyy");
    public static DateTimeFormatter timeFormat = DateTimeFormat.forPattern("h:mm a");
    /**
     * java.text parser for the same combined pattern, used only by getRelativeTime.
     */
    private static SimpleDateFormat dateTimeParser = new SimpleDateFormat("MMM dd, yyyy h:mm a", locale);


    public static DateTime parseDateTime(String dateString) {

        return dateTimeFormat.parseDateTime(dateString);
    }

    /**
     * Parses the text and measures the standard Joda period between it and now, in whichever order
     * keeps the period positive. It prints up to three non-zero units, from years down to minutes,
     * followed by " ago" or " from now". When the text does not parse, it prints the stack trace
     * and returns "".
     */
    public static String getRelativeTime(String dateTime) {

        Date d = null;
        try {
            d = dateTimeParser.parse(dateTime);

            Period jodaPeriod;

            DateTime time1 = new DateTime(d.getTime());
            DateTime time2 = new DateTime();

            if( time1.getMillis() > time2.getMillis() ) {

                jodaPeriod = new Period(
                        time2,
                        time1,
                        PeriodType.standard() );

            } else {
                long unixDifference = time2.getMillis() - time1.getMillis();
                if (unixDifference < 60) {
                    return "Just now";
                }
                jodaPeriod = new Period(
                        time1,
                        time2,
                        PeriodType.standard() );
            }

            String separator = ", ";

            PeriodFormatterBuilder jodaPeriodFormatter = new PeriodFormatterBuilder();

            // At most three units are shown, from the largest
            int unitsLeft;
            // Years take a slot only when non-zero, like every smaller unit, and seconds are never
            // shown. For 1 year, 2 months, 0 weeks, 3 days and 4 hours, the slots fill with years,
            // months and days, giving "1 year, 2 months, 3 days ago".
            if( jodaPeriod.getYears() > 0 ) {
                jodaPeriodFormatter.appendYears().appendSuffix(" year", " years");
                // Joda prints a separator only between two printed fields, so no trailing ", "
                // appears.
                jodaPeriodFormatter.appendSeparator(separator);
                unitsLeft = 2;
            } else {
                unitsLeft = 3;
            }
            if( unitsLeft > 0 && jodaPeriod.getMonths() > 0 ) {
                jodaPeriodFormatter.appendMonths().appendSuffix(" month", " months");
                jodaPeriodFormatter.appendSeparator(separator);
                unitsLeft--;
            }
            if( unitsLeft > 0 && jodaPeriod.getWeeks() > 0 ) {
                jodaPeriodFormatter.appendWeeks().appendSuffix(" week", " weeks");
                jodaPeriodFormatter.appendSeparator(separator);
                unitsLeft--;
            }
            if( unitsLeft > 0 && jodaPeriod.getDays() > 0 ) {
                jodaPeriodFormatter.appendDays().appendSuffix(" day", " days");
                jodaPeriodFormatter.appendSeparator(separator);
                unitsLeft--;
            }
            if( unitsLeft > 0 && jodaPeriod.getHours() > 0 ) {
                jodaPeriodFormatter.appendHours().appendSuffix(" hour", " hours");
                jodaPeriodFormatter.appendSeparator(separator);
                unitsLeft--;
            }
            if( unitsLeft > 0 && jodaPeriod.getMinutes() > 0 ) {
                jodaPeriodFormatter.appendMinutes().appendSuffix(" minute", " minutes");
                jodaPeriodFormatter.appendSeparator(separator);
                unitsLeft--;
            }

            String periodString = jodaPeriodFormatter.printZeroNever().toFormatter().print(jodaPeriod);

            if( time1.getMillis() > time2.getMillis() ) {
                periodString = periodString + " from now";
            } else {
                periodString = periodString + " ago";
            }

            // unitsLeft still at 3 means no unit was appended, so the period is under a minute in
            // either direction. That case, and exactly one minute in the past, both read "Just
            // now".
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
