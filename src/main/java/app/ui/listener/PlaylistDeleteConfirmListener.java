/*
 * Confirms playlist deletion: every stored channel is removed with deleteAll, the activity's
 * channel list is refreshed, a toast is shown, and the dialog is closed.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.playlist.dao.M3uItemDao;
import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class PlaylistDeleteConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public PlaylistDeleteConfirmListener(MainActivity instance, AlertDialog alertDialog) {
        activity = instance;
        dialog = alertDialog;
    }
    @Override
    public void onClick(View view) {
        M3uItemDao channelDao = MainActivity.database.playlistDao();
        channelDao.deleteAll();
        // The refresh runs after deleteAll, so it sees the table with the rows already removed.
        activity.refreshChannelList();
        Toast.makeText(activity, "Playlist Delete Seccseful", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
