package com.lanvonia.sandsoftime;

/**
 * Implemented by the activity hosting EventListFragment; gets the _id of the tapped event as text.
 */
public interface OnEventClickListener {

    /**
     * The list passes String.valueOf of the row id, the same text EventActivity takes in its "_id"
     * extra.
     */
    void onEventClick(String eventId);
}
