// Stand-in for the support library's compat activity (compiled name android.support.v7.app.e):
// hands on to android.app.Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.o;

public class e extends Activity {

    /** The fragment manager. */
    public o f() {
        return new o(getFragmentManager());
    }

    /** The action bar. */
    public a g() {
        return new a(getActionBar());
    }
}
