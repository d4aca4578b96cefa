/*
 * Starts a check pass over the channel list. A click relabels and disables the start button, shows
 * the item count and a progress bar, resets the shared counters and index on MainActivity, and
 * hands control to MainActivity.playSelectedChannel.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class CheckStartClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Button startButton;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public CheckStartClickListener(MainActivity instance, Button button, TextView text, ProgressBar bar) {
       activity = instance;
       startButton = button;
       statusText = text;
       progressBar = bar;
    }
    @Override
    public void onClick(View v) {
            Log.d("MainActivity", "checking true");
            startButton.setText("Checking Start...");
            statusText.setText("Total Item: " + activity.channelList.size() + "" );
            // Disabling the button keeps a second click from starting another pass; this listener
            // never makes it clickable again.
            startButton.setClickable(false);
        // These resets must come before playSelectedChannel, so the pass begins at index 0 with
        // both counts at zero and playbackActive already true.
        activity.onlineCount = 0;
        activity.playbackActive = true;
        activity.selectedIndex = 0;
        activity.offlineCount = 0;
            progressBar.setVisibility(View.VISIBLE);
            MainActivity.playSelectedChannel(activity);
    }
}
