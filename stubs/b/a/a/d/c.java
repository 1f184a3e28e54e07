// Stand-in for the date-time library's formatter (compiled name b.a.a.d.c): hands on to joda-time.
package b.a.a.d;

import b.a.a.b_2;

import org.joda.time.format.DateTimeFormatter;

public class c extends DateTimeFormatter {

    c(DateTimeFormatter formatter) {
        super(formatter.getPrinter(), formatter.getParser());
    }

    /** Parses the text into a date-time. */
    public b_2 b(String text) {
        return new b_2(parseMillis(text));
    }
}
