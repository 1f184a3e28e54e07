package com.lanvonia.sandsoftime;

/**
 * Implemented by the activity hosting EventUpdatesFragment.
 */
public interface UpdatesFragmentListener {

    void onTextReceived(String string);
}
