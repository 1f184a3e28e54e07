/*
 * Keeps the shared editedEvent's title in step with the title field as the user types, and enables
 * the save button only while the title is usable.
 */
package com.lanvonia.sandsoftime;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class EventTitleWatcher implements TextWatcher {

    final EventActivity activity;

    EventTitleWatcher(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EventActivity.editedEvent.setTitle(s.toString());

        // The button is enabled when the title is not null, not empty and not exactly one space,
        // so two spaces or " a" still enable it. Enabled uses white text on the chenin colour.
        // Disabled uses black at alpha 66 and 31 of 255, matching onCreate's initial state.
        if( !" ".equals(EventActivity.editedEvent.getTitle())
                    && EventActivity.editedEvent.getTitle() != null
                && !EventActivity.editedEvent.getTitle().isEmpty()
                ) {

            activity.saveButton.setEnabled(true);
            activity.saveButton.setTextColor(Color.WHITE);
            activity.saveButton.setBackgroundColor(
                    activity
                            .getResources()
                            .getColor(
                                    R.color.chenin
                            )
            );

        } else {

            activity.saveButton.setEnabled(false);
            activity.saveButton.setTextColor(
                    Color.argb(
                            66,
                            0,
                            0,
                            0
                    )
            );
            activity.saveButton.setBackgroundColor(
                    Color.argb(
                            31 /*12%*/,
                            0,
                            0,
                            0
                    )
            );
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
