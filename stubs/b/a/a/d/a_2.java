// Stand-in for the date-time library's pattern formats (compiled name b.a.a.d.a_2): hands on to
// joda-time.
package b.a.a.d;

import org.joda.time.format.DateTimeFormat;

public class a_2 {

    /** A formatter for the given pattern, such as "MMM dd, yyyy". */
    public static c a(String pattern) {
        return new c(DateTimeFormat.forPattern(pattern));
    }
}
