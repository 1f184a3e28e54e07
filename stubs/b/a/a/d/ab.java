// Stand-in for the date-time library's period formatter: hands on to joda-time.
package b.a.a.d;

import b.a.a.t;

import org.joda.time.format.PeriodFormatter;

public class ab extends PeriodFormatter {

    ab(PeriodFormatter formatter) {
        super(formatter.getPrinter(), formatter.getParser());
    }

    /** Prints the period. */
    public String a(t period) {
        return print(period);
    }
}
