/*
 * Deletes the event once the user confirms, reaching the editor through the dialog fragment's host
 * activity.
 */
package com.lanvonia.sandsoftime;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteConfirmFragment fragment;

    DeleteConfirmListener(DeleteConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The host must be an EventActivity or this cast throws.
        EventActivity activity = (EventActivity) fragment.getActivity();
        activity.deleteEvent();
    }
}
