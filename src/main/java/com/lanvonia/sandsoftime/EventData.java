/*
 * Holds one event's row id, title, starred flag, note and Joda date-time, and converts the
 * date-time to and from the editor's "MMM dd, yyyy" and "h:mm a" text through EventDates'
 * formatters.
 */
package com.lanvonia.sandsoftime;

import org.joda.time.DateTime;

public class EventData {

    private long rowId;
    private String title;
    private boolean starred;
    private String note;
    private DateTime dateTime;

    EventData() {}

    /**
     * Copies every field. The DateTime is shared, which is harmless because Joda DateTime is
     * immutable.
     */
    EventData(EventData original) {

        this.rowId = original.getRowId();
        this.title = original.getTitle();
        this.starred = original.isStarred();
        this.note = original.getNote();
        this.dateTime = original.getDateTime();

    }

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public String getTitle() {
        return title;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * The text must match "MMM dd, yyyy h:mm a", or Joda's parseDateTime throws
     * IllegalArgumentException; the result always has zero seconds.
     */
    public void setDateTimeText(String dateTimeText) {

        this.dateTime = EventDates.dateTimeFormat.parseDateTime(dateTimeText);

    }

    public boolean isStarred() {
        return starred;
    }

    public String getNote() {
        return note;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    @Override
    public boolean equals(Object o) {

        boolean result = false;

        if( o instanceof EventData) {
            EventData event = (EventData) o;

            if( this.note == null ) {
                this.note = "";
            }
            if( event.note == null ) {
                event.note = "";
            }

            result = this.title.equals(event.title)
                    && this.starred == event.starred
                    && this.note.equals(event.note)
                    && this.dateTime.getMillis() == event.dateTime.getMillis();

        }

        return result;
    }

    public String getDateText() {
        return dateTime.toString(EventDates.dateFormat);
    }

    public String getTimeText() {
        return dateTime.toString(EventDates.timeFormat);
    }

    @Override
    public String toString() {
        return rowId + " " + title + " Note: |" + note + "| "+ dateTime.getMillis();
    }


}
