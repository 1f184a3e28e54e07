/*
 * Exposes the events and history SQLite tables through content URIs under CONTENT_URI. Each
 * operation maps the URI to a code with uriMatcher, picks the table and where-clause for that
 * code, and runs it on a database from DatabaseHelper. Writes then notify observers of the URI, so
 * cursors registered by query reload. A URI outside a method's accepted codes throws
 * IllegalArgumentException.
 */
package com.lanvonia.sandsoftime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

public class EventsContentProvider extends ContentProvider{

    static final String PROVIDER_NAME = "com.example.sandsoftime.contentprovider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + PROVIDER_NAME + "/events");

    /**
     * Codes returned by uriMatcher; each method's switch accepts only some of them.
     */
    static final int GET_ALL = 1;
    static final int FIND_BY_ID = 2;
    static final int GET_STARRED = 3;
    static final int UPDATE = 4;
    static final int DELETE = 5;
    static final int HISTORY = 6;
    static final int LIST_HISTORY = 7;

    private static final UriMatcher uriMatcher;
    static {
        // The "#" wildcard matches digits only, so "events/starred", "events/update" and
        // "events/history" never fall into the id patterns. "events/5" gives FIND_BY_ID and
        // "events/history/5" gives LIST_HISTORY.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PROVIDER_NAME, "events", GET_ALL);
        uriMatcher.addURI(PROVIDER_NAME, "events/#", FIND_BY_ID);
        uriMatcher.addURI(PROVIDER_NAME, "events/starred", GET_STARRED);
        uriMatcher.addURI(PROVIDER_NAME, "events/update", UPDATE);
        uriMatcher.addURI(PROVIDER_NAME, "events/delete/#", DELETE);
        uriMatcher.addURI(PROVIDER_NAME, "events/history", HISTORY);
        uriMatcher.addURI(PROVIDER_NAME, "events/history/#", LIST_HISTORY);
    }

    /**
     * Created in onCreate, and every operation opens its database through it.
     */
    private DatabaseHelper dbHelper;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int numRowsAffected;

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase eventsDB = dbHelper.getWritableDatabase();

        // GET_ALL deletes whatever the caller's selection matches. DELETE builds its where-clause
        // from the id in the last path segment, so "events/delete/7" gives events._id=7.
        switch (uriType) {
            case GET_ALL:
                numRowsAffected = eventsDB.delete("events",
                        selection, selectionArgs);
                break;
            case DELETE:
                String eventId = uri.getLastPathSegment();
                numRowsAffected = eventsDB.delete("events",
                        "events._id=" + eventId, null);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);

        return numRowsAffected;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Accepts only GET_ALL, which inserts into events, and HISTORY, which inserts into history.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {

        Uri _uri;

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase eventsDB = dbHelper.getWritableDatabase();

        long row;

        switch (uriType) {
            case GET_ALL:

                row = eventsDB.insert("events", null, values);
                break;
            case HISTORY:

                row = eventsDB.insert("history", null, values);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);

        // Returns a relative "events/<row>" URI rather than a full content URI, and callers read
        // the id with getLastPathSegment. SQLiteDatabase.insert returns -1 on failure, which gives
        // "events/-1".
        _uri = Uri.parse("events/" + row);

        return _uri;
    }

    @Override
    public boolean onCreate() {

        dbHelper = new DatabaseHelper(getContext());

        return false;
    }

    /**
     * Defaults to all events, newest first by date_time. Each accepted code narrows the table or
     * adds a where-clause, and SQLiteQueryBuilder combines that clause with the caller's selection
     * and arguments.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // An empty limit adds no LIMIT clause.
        String limit = "";

        String tables = "events";
        String sort = "datetime(events.date_time) DESC";

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tables);
        switch (uriMatcher.match(uri)) {
            case GET_ALL:
                break;
            case LIST_HISTORY:
                tables = "history";
                queryBuilder.setTables(tables);
                sort = "datetime(history.date_time) DESC";
                // The eid comes from the last path segment, so "events/history/5" lists the rows
                // where history.eid = 5.
                queryBuilder.appendWhere("history.eid = " + uri.getLastPathSegment());
                // SQLite reads "1, 9999" as offset 1 and count 9999, so the newest history row for
                // the event is skipped and up to 9999 older ones follow.
                limit = "1, 9999";
                break;
            case FIND_BY_ID:
                // adding the ID to the original query
                queryBuilder.appendWhere("events._id = " + uri.getLastPathSegment());
                break;
            case GET_STARRED:
                queryBuilder.appendWhere("starred = 1");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI");
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null, sort, limit);
        // Registers the cursor for change notifications on this URI and the URIs beneath it, which
        // the notifyChange calls in insert, update and delete send.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        int numRowsAffected;

        int uriType = uriMatcher.match(uri);
        SQLiteDatabase eventsDB = dbHelper.getWritableDatabase();

        // GET_ALL and UPDATE both apply the caller's selection to events unchanged. FIND_BY_ID
        // prepends the id from the path: "events/5" with selection "starred = 1" runs events._id=5
        // and starred = 1, and with no selection only the id clause is used.
        switch (uriType) {
            case GET_ALL:
                numRowsAffected = eventsDB.update("events", values, selection, selectionArgs);
                break;
            case UPDATE:
                numRowsAffected = eventsDB.update("events", values, selection, selectionArgs);
                break;
            case FIND_BY_ID:

                String eventId = uri.getLastPathSegment();

                if (TextUtils.isEmpty(selection)) {
                    numRowsAffected = eventsDB.update( "events", values,
                            "events._id=" + eventId, null);
                } else {
                    numRowsAffected = eventsDB.update( "events", values,
                            "events._id=" + eventId + " and " + selection, selectionArgs);
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        getContext().getContentResolver().notifyChange(uri, null);

        return numRowsAffected;
    }

}
