/*
 * Lists the saved versions of one event. newInstance puts the event id in the arguments, and
 * onCreate builds the history/<id> URI from it. onCreate queries the provider once and binds each
 * row's date and note to the row's two lines.
 */
package com.lanvonia.sandsoftime;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.SimpleCursorAdapter;

/**
 * The earlier versions of one event from "events/history/<eventId>", each row its date and note.
 */
public class EventUpdatesFragment extends ListFragment {

    private static final String ARG_EVENT_ID = "eventId";

    private SimpleCursorAdapter adapter;

    public static EventUpdatesFragment newInstance(int eventId, String text) {
        EventUpdatesFragment fragment = new EventUpdatesFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id is read from the arguments, so the fragment has to be made through newInstance.
        // For id 7, the path appended to CONTENT_URI is history/7.
        Uri uri = Uri.withAppendedPath(EventsContentProvider.CONTENT_URI,
                "history/" + getArguments().getInt(ARG_EVENT_ID));
        // The cursor is queried only here, not on resume as in EventListFragment, so the list does
        // not change while this fragment lives.
        adapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_2,
                getActivity().getContentResolver().query(uri, null, null, null, null),
                new String[] {"date", "note"}, new int[] {android.R.id.text1, android.R.id.text2}, 0);
        setListAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        // changeCursor(null) closes the cursor the adapter held.
        adapter.changeCursor(null);
        super.onDestroy();
    }
}
