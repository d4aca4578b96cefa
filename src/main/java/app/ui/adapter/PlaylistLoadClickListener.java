/*
 * Starts loading a saved playlist when its row is tapped, but only if the device reports an active
 * network. The playlist's URL is written to PlaylistActivity's static playlistUrl field, and then
 * a PlaylistLoadTask is run with the activity and a PlaylistAddListener. Without a network, a
 * snackbar asks for an internet connection instead.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import app.m3u.PlaylistLoadTask;
import app.playlist.dao.PlaylistModel;
import app.ui.listener.PlaylistAddListener;

import com.pelnovel.iptvapp_mobile.Activity.PlaylistActivity;
import com.pelnovel.iptvapp_mobile.Utils.CustomSnackbar;

public class PlaylistLoadClickListener implements View.OnClickListener {
    public final PlaylistAdapter adapter;
    public final PlaylistModel playlist;

    public PlaylistLoadClickListener(PlaylistAdapter adapter, PlaylistModel playlist) {
        this.adapter = adapter;
        this.playlist = playlist;
    }

    @Override
    public void onClick(View v) {
        boolean isConnected;
        ConnectivityManager cm = (ConnectivityManager) adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Connected means an active Wi-Fi, cellular or Ethernet network
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                // Only Wi-Fi, cellular or Ethernet count, so VPN-only networks read as offline.
                isConnected = networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            } else {
                isConnected = false;
            }
        } else {
            // Before API 23, the older NetworkInfo check is used, and there a network that is
            // still connecting also counts as connected.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }

        if (isConnected) {
            // Concatenating onto an empty string turns a null playlistUrl into the text "null"
            // rather than leaving it null.
            String url = "";
            url = url + playlist.playlistUrl;
            // adapter.listener must be the PlaylistActivity, because it is cast here and passed to
            // the task.
            PlaylistActivity activity = (PlaylistActivity) adapter.listener;
            PlaylistActivity.playlistUrl = url;
            new PlaylistLoadTask(activity, new PlaylistAddListener(activity)).execute();
        } else {
            CustomSnackbar.show(adapter.context, PlaylistActivity.playlistLayout, "Internet connection need");
        }
    }
}
