package app.playlist.dao;

import android.app.Activity;

import com.pelnovel.iptvapp_mobile.Activity.PlaylistActivity;

public class PlaylistModel {
    // stored in the "uid" column
    public int id;
    public String playlistName;
    /**
     * Stored in playlist_url and may be null, since null is written and read back as-is.
     */
    public String playlistUrl;

    /** Back on the saved playlists screen: closes that screen. */
    public static void handleBack() {
        ((Activity) PlaylistActivity.playlistLayout.getContext()).finish();
    }
}
