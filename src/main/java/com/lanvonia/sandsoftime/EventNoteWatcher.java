/*
 * Copies each change to the note text into the shared static EventActivity.editedEvent.
 */
package com.lanvonia.sandsoftime;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Mirrors the note into the edited event.
 */
class EventNoteWatcher implements TextWatcher {

    final EventActivity activity;

    EventNoteWatcher(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This writes to the static editedEvent rather than through the activity field. It runs on
        // every text change, so the event always holds the full current text.
        EventActivity.editedEvent.setNote(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
