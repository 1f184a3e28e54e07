// Stand-in for the support library's compat dialog fragment (compiled name
// android.support.v4.app.l): hands on to android.app.DialogFragment.
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class l extends DialogFragment {

    /** Makes the dialog; subclasses override it. */
    public Dialog c(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return c(savedInstanceState);
    }

    /** The hosting activity. */
    public final Activity h() {
        return getActivity();
    }

    /** Shows the dialog. */
    public void a(o fragmentManager, String tag) {
        show(fragmentManager.manager, tag);
    }
}
