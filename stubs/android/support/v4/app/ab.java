// Stand-in for the support library's fragment transaction: hands on to
// android.app.FragmentTransaction.
package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class ab {

    private final FragmentTransaction transaction;

    ab(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Adds a fragment to a container. */
    public ab a(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment);
        return this;
    }

    /** Replaces the fragment in a container. */
    public ab b(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** Commits the transaction. */
    public int a() {
        return transaction.commit();
    }
}
