/*
 * Saves the edited event when clicked, by calling EventActivity.saveEvent on the activity it was
 * built with.
 */
package com.lanvonia.sandsoftime;

import android.view.View;

class SaveClickListener implements View.OnClickListener {

    final EventActivity activity;

    SaveClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveEvent();
    }
}
