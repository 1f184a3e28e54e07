package com.lanvonia.sandsoftime;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Time picker seeded from EventActivity.calendar; it follows the device's 24-hour setting for
 * display only.
 */
public class TimePickerFragment extends android.support.v4.app.DialogFragment
        implements TimePickerDialog.OnTimeSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the event's current time as the default values for the picker
        int hour = EventActivity.calendar.get(Calendar.HOUR_OF_DAY);
        int minute = EventActivity.calendar.get(Calendar.MINUTE);

        // Create a new instance of TimePickerDialog and return it
        return new TimePickerDialog(getActivity(), this, hour, minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        // Only hour and minute change; the date part of the calendar is kept.
        EventActivity.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        EventActivity.calendar.set(Calendar.MINUTE, minute);

        EventActivity.refreshTime();

    }
}
