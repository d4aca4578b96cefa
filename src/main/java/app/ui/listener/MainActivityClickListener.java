/*
 * Click handler that forwards to MainActivity.requestFileAccess for the held activity, starting
 * the file-access request flow.
 */
package app.ui.listener;

import android.view.View;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class MainActivityClickListener  implements View.OnClickListener {
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        MainActivity.requestFileAccess(activity);
    }
}
