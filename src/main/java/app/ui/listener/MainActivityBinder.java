package app.ui.listener;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

/**
 * Only holds the activity and declares no methods of its own here.
 */
public class MainActivityBinder implements c.d.a.a.a_2 {
    public final MainActivity activity;

    public MainActivityBinder(MainActivity parent_activity) {
        this.activity = parent_activity;// Final field must be assigned exactly once
    }
}
