// Stand-in for the support library's navigation helper (compiled name android.support.v4.app.av):
// hands on to the framework's parent activity from the manifest.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

public class av {

    /** Goes up to the parent activity that the manifest names, and closes this one. */
    public static void a(Activity activity) {
        Intent upIntent = activity.getParentActivityIntent();
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(upIntent);
        activity.finish();
    }
}
