/*
 * Copies the starred checkbox's state into the shared EventActivity.editedEvent whenever it
 * changes, and saveEvent later stores it as 1 or 0.
 */
package com.lanvonia.sandsoftime;

import android.widget.CompoundButton;

class StarredChangeListener implements CompoundButton.OnCheckedChangeListener {

    final EventActivity activity;

    StarredChangeListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EventActivity.editedEvent.setStarred(isChecked);
    }
}
