/*
 * Edits one event, either new or existing, and writes it through EventsContentProvider. onCreate
 * picks the mode from an "_id" intent extra: with one it loads the stored event and copies it into
 * editedEvent, and without one it starts from the current time. Listeners, watchers and the picker
 * fragments change editedEvent and the static calendar, and refreshDate/refreshTime rebuild
 * editedEvent's date-time from that calendar. saveEvent then compares, updates or inserts, adds a
 * history row and closes the screen.
 */
package com.lanvonia.sandsoftime;

import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gc.materialdesign.views.ButtonRectangle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EventActivity extends AppCompatActivity implements UpdatesFragmentListener {

    /**
     * Set in onCreate when an event id arrives. It selects update or insert in saveEvent, and when
     * false it hides the delete menu item.
     */
    private boolean isUpdate = false;
    private String eventId;
    private MenuItem deleteMenuItem;
    /**
     * Working copy that the edits change. It is static so the title watcher, starred listener and
     * refresh methods can reach it through the class, and each onCreate replaces it.
     */
    static EventData editedEvent;
    private EventsDataSource dbHelper;
    /**
     * Event as loaded from the database, set only by loadEvent and so only in update mode.
     * saveEvent compares against it and deleteEvent takes its row id.
     */
    private EventData originalEvent;

    private EditText titleEdit;
    private CheckBox starredCheckBox;
    /**
     * Static so the static refreshDate/refreshTime can update these labels when the picker
     * fragments call them.
     */
    private static TextView dateView;
    private static TextView timeView;
    private EditText notesEdit;

    private ButtonRectangle cancelButton;
    ButtonRectangle saveButton;

    /**
     * Date and time being edited, shared with the picker fragments, which seed their dialogs from
     * it and write the chosen values back into it.
     */
    static Calendar calendar;

    /**
     * Shows the calendar's date and rebuilds editedEvent's date-time. It formats the calendar as
     * "MMM dd, yyyy" plus " h:mm a" and parses the result with EventDates.dateTimeFormat, which
     * uses the same combined pattern. Seconds and milliseconds are lost: a calendar at 15:07:42
     * yields "... 3:07 PM" and a date-time at 15:07:00.
     */
    public static void refreshDate() {

        dateView.setText(formatDate());

        editedEvent.setDateTimeText(formatDate() + " " + formatTime());
    }

    /**
     * Same round trip as refreshDate, but it updates the time label instead of the date label.
     */
    public static void refreshTime() {

        timeView.setText(formatTime());

        editedEvent.setDateTimeText(formatDate() + " " + formatTime());
    }

    public static String formatDate() {

        String dateFormat = "MMM dd, yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());

        return sdf.format(calendar.getTime());
    }

    public static String formatTime() {

        String timeFormat = "h:mm a";

        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat, Locale.getDefault());

        return sdf.format(calendar.getTime());
    }


    /**
     * Must run before bindListeners, loadEvent and the refresh methods, which all dereference
     * these fields.
     */
    private void bindViews() {

        titleEdit = (EditText) findViewById(R.id.event_title);
        starredCheckBox = (CheckBox) findViewById(R.id.starred_toggle);
        dateView = (TextView) findViewById(R.id.event_date);
        timeView = (TextView) findViewById(R.id.event_time);
        notesEdit = (EditText) findViewById(R.id.event_notes);
        cancelButton = (ButtonRectangle) findViewById(R.id.button_cancel);
        saveButton = (ButtonRectangle) findViewById(R.id.button_save);
    }

    /**
     * Called at the end of onCreate, after loadEvent has filled the views. Because of that order,
     * the programmatic setText and setChecked calls do not reach these watchers, and editedEvent
     * stays an unchanged copy of the stored event.
     */
    private void bindListeners() {
        titleEdit.addTextChangedListener(new EventTitleWatcher(this));
        starredCheckBox.setOnCheckedChangeListener(new StarredChangeListener(this));

        notesEdit.addTextChangedListener(new EventNoteWatcher(this));

        dateView.setOnClickListener(new DateClickListener(this));
        timeView.setOnClickListener(new TimeClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    private void setupActionBar() {
        // Show the Up button in the action bar.
        getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onTextReceived(String string) {

    }

    /**
     * Deletes the loaded event through the provider's "events/delete/<row id>" URI, whose branch
     * takes the id from the last path segment, then shows a toast and closes the editor. It needs
     * originalEvent, so it applies only in update mode, where the delete menu item is visible.
     */
    public void deleteEvent() {

        Uri uri = Uri.withAppendedPath(EventsContentProvider.CONTENT_URI, "delete/" + originalEvent.getRowId());
        String selection = "events._id= ?";
        String[] selectionArgs = {String.valueOf(originalEvent.getRowId())};

        getContentResolver().delete(uri, selection, selectionArgs);

        Toast.makeText(getApplicationContext(), "Event Deleted", Toast.LENGTH_SHORT).show();

        this.finish();
    }

    /**
     * Reads the event for eventId through EventsDataSource, opening and closing it around the
     * single lookup, then fills the views from the loaded event.
     */
    public void loadEvent() {

        dbHelper.open();
        originalEvent = dbHelper.getEvent(eventId);
        dbHelper.close();

        // A separate copy, so edits leave originalEvent intact for the equals check in saveEvent.
        editedEvent = new EventData(originalEvent);
        // The pickers open on, and refreshDate/refreshTime rebuild from, the event's own date-time.
        calendar.setTimeInMillis(originalEvent.getDateTime().getMillis());

        titleEdit.setText(originalEvent.getTitle());
        starredCheckBox.setChecked(originalEvent.isStarred());
        dateView.setText(originalEvent.getDateText());
        timeView.setText(originalEvent.getTimeText());
        notesEdit.setText(originalEvent.getNote());

    }

    /**
     * Shown through the support fragment manager because DatePickerFragment is a support
     * DialogFragment. Its result comes back through the static calendar and refreshDate.
     */
    public void showDatePicker() {
        android.support.v4.app.DialogFragment fragment = new DatePickerFragment();
        fragment.show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Same pattern as showDatePicker, returning through the static calendar and refreshTime.
     */
    public void showTimePicker() {
        android.support.v4.app.DialogFragment fragment = new TimePickerFragment();
        fragment.show(getSupportFragmentManager(), "timePicker");
    }

    /**
     * Writes the edited event, then always inserts a history row before finishing. In update mode
     * the events row is rewritten only when editedEvent differs from originalEvent by
     * EventData.equals. In new mode a row is inserted only when the title is non-null and
     * non-empty.
     */
    public void saveEvent() {

        String eventId = "0";

        if( isUpdate ) {
            if( !originalEvent.equals(editedEvent) ) {

                eventId = String.valueOf(originalEvent.getRowId());
                ContentValues cv = new ContentValues();

                cv.put("title", editedEvent.getTitle());
                // Stored as the integer 1 or 0, since the provider's starred query filters on
                // starred = 1.
                if( editedEvent.isStarred() ) {
                    cv.put("starred", 1);
                } else {
                    cv.put("starred", 0);
                }
                cv.put("note", editedEvent.getNote());
                // The date column holds display text in the "MMM dd, yyyy h:mm a" form. The
                // date_time column holds Joda's ISO-8601 text, which the provider's queries sort
                // with SQLite datetime().
                cv.put("date", editedEvent.getDateText() + " " + editedEvent.getTimeText());
                cv.put("date_time", editedEvent.getDateTime().toString());

                // The provider's UPDATE branch applies the selection and arguments as given, which
                // here restricts the update to this row id.
                Uri uri = Uri.withAppendedPath(EventsContentProvider.CONTENT_URI, "update");
                String selection = "events._id= ?";
                String[] selectionArgs = {String.valueOf(originalEvent.getRowId())};
                getContentResolver().update(uri, cv, selection, selectionArgs);

            }

        } else {

            if( editedEvent.getTitle() == null || editedEvent.getTitle().isEmpty() ) {
                // todo: if no title, prompt user that event will not save
            } else {
                ContentValues cv = new ContentValues();

                cv.put("title", editedEvent.getTitle());
                cv.put("date", editedEvent.getDateText() + " " + editedEvent.getTimeText());
                cv.put("date_time", editedEvent.getDateTime().toString());
                cv.put("note", editedEvent.getNote());

                if( editedEvent.isStarred() ) {
                    cv.put("starred", 1);
                } else {
                    cv.put("starred", 0);
                }

                Uri newUri = getContentResolver().insert(EventsContentProvider.CONTENT_URI, cv);
                // The provider returns "events/<new row id>", so the last segment is the id; for
                // example, row 12 gives "events/12" and eventId "12".
                eventId = newUri.getLastPathSegment();
            }

        }

        // Save update to event history
        Uri uri = Uri.withAppendedPath(EventsContentProvider.CONTENT_URI, "history");
        ContentValues cvh = new ContentValues();

        // eid ties the history row to its event, and the provider's history listing filters on
        // history.eid.
        cvh.put("eid", "" + eventId);
        cvh.put("date", editedEvent.getDateText() + " " + editedEvent.getTimeText());
        cvh.put("date_time", editedEvent.getDateTime().toString());
        cvh.put("note", editedEvent.getNote());
        getContentResolver().insert(uri, cvh);

        this.finish();
    }


    /**
     * Creates the shared editedEvent and calendar before either branch runs, because loadEvent and
     * refreshDate/refreshTime write into both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        setupActionBar();

        dbHelper = new EventsDataSource(getApplicationContext());
        editedEvent = new EventData();

        calendar = Calendar.getInstance(Locale.getDefault());

        bindViews();

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // Supplied by MainActivity.onEventClick. It must be a decimal integer, since
            // Integer.parseInt below throws NumberFormatException otherwise.
            eventId = extras.getString("_id");

            // Begin event updates fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.updates_container, EventUpdatesFragment.newInstance(
                            Integer.parseInt( eventId ), ""
                    ))
                    .commit();
            // End event updates fragment.

            isUpdate = true;
            saveButton.setText("Update");
            setTitle(R.string.update_event_title);
            loadEvent();
        } else {

            configureForOrientation();

            isUpdate = false;
            setTitle(R.string.new_event_title);
            refreshDate();
            refreshTime();
            // New events start with the save button disabled and greyed out, and EventTitleWatcher
            // enables it once a usable title is typed.
            saveButton.setEnabled(false);
            saveButton.setTextColor(Color.argb( 66, 0,0,0));
            saveButton.setBackgroundColor(Color.argb(31, 0,0,0));
        }

        bindListeners();

    }



    /**
     * Relies on isUpdate from onCreate to hide the delete item for new events.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.event, menu);
        deleteMenuItem = menu.findItem(R.id.action_delete_event);
        if( !isUpdate ) {
            deleteMenuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean status = true;

        switch (item.getItemId()) {

            // Goes up to this activity's declared parent without saving.
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(this);
                break;
            case R.id.action_delete_event:
                // Uses the framework fragment manager because DeleteConfirmFragment extends
                // android.app.DialogFragment, unlike the support-library pickers.
                DialogFragment dialogFragment = new DeleteConfirmFragment();
                dialogFragment.show(getFragmentManager(), "ConfirmEventDeleteDialog");
                // falls through to the default handling
            default:
                status = super.onOptionsItemSelected(item);
                break;
        }

        return status;
    }

    /**
     * Sets the calendar's date, hour and minute to now and refreshes both labels.
     */
    public void resetDateTime(View v ) {

        // Snapshot of now. Copying its fields one by one leaves the calendar's seconds and
        // milliseconds unchanged.
        Calendar calendarTemp = Calendar.getInstance(Locale.getDefault());

        int year = calendarTemp.get(Calendar.YEAR);
        int month = calendarTemp.get(Calendar.MONTH);
        int day = calendarTemp.get(Calendar.DAY_OF_MONTH);

        calendar.set(year, month, day);
        refreshDate();

        int hour = calendarTemp.get(Calendar.HOUR_OF_DAY);
        int min = calendarTemp.get(Calendar.MINUTE);

        calendar.set(calendar.HOUR_OF_DAY, hour);
        calendar.set(calendar.MINUTE, min);

        refreshTime();

    }

    /**
     * Called only in new-event mode. It hides the updates heading and container in portrait, or
     * right_side in landscape, and changes nothing for other orientations.
     */
    public void configureForOrientation() {

        Configuration config = getResources().getConfiguration();
        if (config.orientation ==
                Configuration.ORIENTATION_PORTRAIT) {

            findViewById(R.id.updates_text).setVisibility(View.GONE);
            findViewById(R.id.updates_container).setVisibility(View.GONE);



        } else if (config.orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {

            findViewById(R.id.right_side).setVisibility(View.GONE);


        }

    }

}
