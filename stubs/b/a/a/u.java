// Stand-in for the date-time library's period type (compiled name b.a.a.u): hands on to joda-time.
package b.a.a;

import org.joda.time.PeriodType;

public class u {

    final PeriodType type;

    private u(PeriodType type) {
        this.type = type;
    }

    /** The standard type: years, months, weeks, days, hours, minutes, seconds and millis. */
    public static u b() {
        return new u(PeriodType.standard());
    }
}
