// Stand-in for the date-time library's date-time (compiled name b.a.a.b_2): hands on to joda-time.
package b.a.a;

import b.a.a.d.c;

import org.joda.time.base.BaseDateTime;

public class b_2 extends BaseDateTime {

    /** Now. */
    public b_2() {
        super();
    }

    public b_2(long millis) {
        super(millis);
    }

    /** Milliseconds since the epoch. */
    public long a() {
        return getMillis();
    }

    /** This date-time in the given format. */
    public String a(c format) {
        return toString(format);
    }
}
