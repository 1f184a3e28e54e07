package com.lanvonia.sandsoftime;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker seeded from and writing to EventActivity.calendar; the hour and minute are left as
 * they were.
 */
public class DatePickerFragment extends android.support.v4.app.DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the event's current date as the default date in the picker
        int year = EventActivity.calendar.get(Calendar.YEAR);
        int month = EventActivity.calendar.get(Calendar.MONTH);
        int day = EventActivity.calendar.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // The month is zero-based on both sides, as in Calendar.
        EventActivity.calendar.set(year, month, day);
        EventActivity.refreshDate();
    }
}
