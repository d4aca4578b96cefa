/*
 * Retry click handler that calls MainActivity.requestFileAccess again for the held activity, going
 * through the same request flow as the first attempt.
 */
package app.ui.listener;

import android.view.View;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class MainActivityRetryClickListener  implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityRetryClickListener(MainActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        MainActivity.requestFileAccess(activity);
    }
}
