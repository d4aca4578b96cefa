/*
 * Implements InstanceHolder.Callback with no methods of its own and only holds the given
 * MainActivity.
 */
package app.ui.listener;

import app.main.listeners.InstanceHolder;
import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class ActivityCallbackListener implements InstanceHolder.Callback {
    public final MainActivity activity;

    public ActivityCallbackListener(MainActivity instance) {
        activity = instance;
    }
}
