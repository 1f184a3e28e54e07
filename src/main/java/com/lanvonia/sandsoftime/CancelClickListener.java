/*
 * Finishes the EventActivity it was built with when clicked, leaving the editor without saving.
 */
package com.lanvonia.sandsoftime;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final EventActivity activity;

    CancelClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
