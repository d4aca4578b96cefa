/*
 * Sends each query change and submission to the filter of the static MainActivity.channelAdapter,
 * which must exist before typing starts.
 */
package app.ui.listener;

import androidx.appcompat.widget.SearchView;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

/**
 * Filters the shown channels by name through ChannelAdapter's filter as the query changes.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MainActivity activity;

    public SearchQueryListener(MainActivity instance) {
       activity = instance;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        MainActivity.channelAdapter.getFilter().filter(query);
        // Returning false leaves the SearchView to run its default submit action as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        MainActivity.channelAdapter.getFilter().filter(newText);
        // Returning false lets the SearchView run its default change behaviour, such as showing
        // suggestions.
        return false;
    }
}
