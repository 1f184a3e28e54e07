// Stand-in for the date-time library's period (compiled name b.a.a.t): hands on to joda-time.
package b.a.a;

import org.joda.time.DurationFieldType;
import org.joda.time.base.BasePeriod;

public class t extends BasePeriod {

    /** The period from start to end, split into the fields of the given type. */
    public t(b_2 start, b_2 end, u type) {
        super(start, end, type.type);
    }

    /** Years. */
    public int a() {
        return get(DurationFieldType.years());
    }

    /** Months. */
    public int b() {
        return get(DurationFieldType.months());
    }

    /** Weeks. */
    public int c() {
        return get(DurationFieldType.weeks());
    }

    /** Days. */
    public int d() {
        return get(DurationFieldType.days());
    }

    /** Hours. */
    public int e() {
        return get(DurationFieldType.hours());
    }

    /** Minutes. */
    public int f() {
        return get(DurationFieldType.minutes());
    }
}
