/*
 * Stops the check pass begun by CheckStartClickListener: it refreshes the channel list, sets
 * playbackActive to false and closes confirmDialog.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class StopCheckClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public StopCheckClickListener(MainActivity instance) {
        activity = instance;
    }
    @Override
    public void onClick(View view) {
        Log.d("MainActivity", "stop requesting...");
        activity.refreshChannelList();
        // This clears the flag the start listener sets to true before calling playSelectedChannel.
        activity.playbackActive = false;
        activity.confirmDialog.dismiss();
    }
}
