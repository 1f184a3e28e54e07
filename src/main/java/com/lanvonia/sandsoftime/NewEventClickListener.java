package com.lanvonia.sandsoftime;

import android.view.View;

/**
 * Opens EventActivity for a new event when the new-event button is tapped.
 */
class NewEventClickListener implements View.OnClickListener {

    final MainActivity activity;

    NewEventClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openNewEvent();
    }
}
