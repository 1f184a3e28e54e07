// Stand-in for the Android time-zone loader of the date-time library (compiled name a.a.a.a.a_2):
// hands on to joda-time's own zone data.
package a.a.a.a;

import android.content.Context;

import org.joda.time.DateTimeZone;

public class a_2 {

    /** Readies the time-zone data for the date-time calls. */
    public static void a(Context context) {
        DateTimeZone.setProvider(null);
    }
}
