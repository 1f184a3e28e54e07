// Stand-in for the support library's fragment manager, as android.support.v7.app.e.f() gives it:
// hands on to android.app.FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class o {

    final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public ab a() {
        return new ab(manager.beginTransaction());
    }
}
