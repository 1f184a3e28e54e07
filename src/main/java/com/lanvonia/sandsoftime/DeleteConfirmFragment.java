/*
 * Builds the confirmation dialog shown before an event is deleted: Delete hands off to
 * DeleteConfirmListener, while Cancel has no listener and only dismisses.
 */
package com.lanvonia.sandsoftime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class DeleteConfirmFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        return new AlertDialog.Builder(getActivity())
                .setMessage("Delete Event?")
                .setPositiveButton("Delete", new DeleteConfirmListener(this))
                .setNegativeButton("Cancel", null)
                .create();
    }
}
