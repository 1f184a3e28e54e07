package com.lanvonia.sandsoftime;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Every event, newest first, each row its title and how long ago or ahead its date is. The list
 * is queried again on every resume, so it is current after EventActivity saves or deletes.
 */
public class EventListFragment extends ListFragment implements SimpleCursorAdapter.ViewBinder {

    private SimpleCursorAdapter adapter;

    public static EventListFragment newInstance(int number, String text) {
        return new EventListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No cursor yet: onResume supplies it. Flags 0 register no content observer, so changes
        // show only when onResume queries again.
        adapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_2, null,
                new String[] {"title", "date"}, new int[] {android.R.id.text1, android.R.id.text2}, 0);
        adapter.setViewBinder(this);
        setListAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // changeCursor closes the previous cursor. No sort order is passed, so the rows come in
        // the provider's order.
        adapter.changeCursor(getActivity().getContentResolver()
                .query(EventsContentProvider.CONTENT_URI, null, null, null, null));
    }

    @Override
    public void onDestroy() {
        // Closes the last cursor; the adapter keeps none after this.
        adapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * Shows the "date" column as relative time; other columns are bound as plain text.
     */
    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        // Only the "date" column is turned into relative text; text that does not parse shows as
        // empty.
        if (!"date".equals(cursor.getColumnName(columnIndex))) {
            return false;
        }
        ((TextView) view).setText(EventDates.getRelativeTime(cursor.getString(columnIndex)));
        return true;
    }

    /**
     * The id is the row's _id from the cursor. The host activity must implement
     * OnEventClickListener, or the cast throws.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ((OnEventClickListener) getActivity()).onEventClick(String.valueOf(id));
    }
}
