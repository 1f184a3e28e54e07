// Stand-in for the date-time library's period formatter builder (compiled name b.a.a.d.ac): hands on
// to joda-time.
package b.a.a.d;

import org.joda.time.format.PeriodFormatterBuilder;

public class ac extends PeriodFormatterBuilder {

    /** Adds years. */
    public ac d() {
        appendYears();
        return this;
    }

    /** Adds months. */
    public ac e() {
        appendMonths();
        return this;
    }

    /** Adds weeks. */
    public ac f() {
        appendWeeks();
        return this;
    }

    /** Adds days. */
    public ac g() {
        appendDays();
        return this;
    }

    /** Adds hours. */
    public ac h() {
        appendHours();
        return this;
    }

    /** Adds minutes. */
    public ac i() {
        appendMinutes();
        return this;
    }

    /** The singular and plural suffix of the field added last. */
    public ac a(String singular, String plural) {
        appendSuffix(singular, plural);
        return this;
    }

    /** A separator between the fields around it. */
    public ac c(String separator) {
        appendSeparator(separator);
        return this;
    }

    /** Prints no field that is zero. */
    public ac c() {
        printZeroNever();
        return this;
    }

    /** Builds the formatter. */
    public ab a() {
        return new ab(toFormatter());
    }
}
