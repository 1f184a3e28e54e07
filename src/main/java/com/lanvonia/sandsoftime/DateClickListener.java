/*
 * Opens the event editor's date picker dialog when its view is clicked, by calling
 * EventActivity.showDatePicker.
 */
package com.lanvonia.sandsoftime;

import android.view.View;

class DateClickListener implements View.OnClickListener {

    final EventActivity activity;

    DateClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker();
    }
}
