package app.ui.listener;

import androidx.appcompat.widget.SearchView;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

/**
 * Only holds the activity for query callbacks and declares no methods here.
 */
public class SearchQueryListener implements SearchView.l {
    public final MainActivity activity;

    public SearchQueryListener(MainActivity instance) {
       activity = instance;
    }
}
