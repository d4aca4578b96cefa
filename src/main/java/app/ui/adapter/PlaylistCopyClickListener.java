/*
 * Copies a playlist's URL to the system clipboard as plain text when its copy icon is tapped, then
 * confirms with a snackbar anchored to PlaylistActivity's static playlistLayout, which must
 * already be set.
 */
package app.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.playlist.dao.PlaylistModel;

import com.pelnovel.iptvapp_mobile.Activity.PlaylistActivity;
import com.pelnovel.iptvapp_mobile.Utils.CustomSnackbar;

public class PlaylistCopyClickListener implements View.OnClickListener {
    public final PlaylistAdapter adapter;
    public final PlaylistModel playlist;

    public PlaylistCopyClickListener(PlaylistAdapter adapter, PlaylistModel playlist) {
        this.adapter = adapter;
        this.playlist = playlist;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label "label" is only a description; pasting yields playlistUrl alone.
        ClipData clip = ClipData.newPlainText("label", playlist.playlistUrl);
        clipboard.setPrimaryClip(clip);
        CustomSnackbar.show(adapter.context, PlaylistActivity.playlistLayout, "Playlist link copy successful");
    }
}
