/*
 * Opens the event editor's time picker dialog when its view is clicked, by calling
 * EventActivity.showTimePicker.
 */
package com.lanvonia.sandsoftime;

import android.view.View;

class TimeClickListener implements View.OnClickListener {

    final EventActivity activity;

    TimeClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTimePicker();
    }
}
