/*
 * Asks for confirmation before deleting a playlist, using a custom dialog view with Yes and No
 * buttons. Yes removes the row from the playlist database, removes the entry from the adapter's
 * list at the bound position, refreshes the list and shows a snackbar. Either button closes the
 * dialog, and nothing changes until Yes is pressed.
 */
package app.ui.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.playlist.dao.PlaylistModel;

import com.pelnovel.iptvapp_mobile.Activity.PlaylistActivity;
import com.pelnovel.iptvapp_mobile.DB.AppPlaylistDB;
import com.pelnovel.iptvapp_mobile.R;
import com.pelnovel.iptvapp_mobile.Utils.CustomSnackbar;

public class PlaylistDeleteClickListener implements View.OnClickListener {
    public final PlaylistAdapter adapter;
    public final PlaylistModel playlist;
    public final int position;

    public PlaylistDeleteClickListener(PlaylistAdapter adapter, PlaylistModel playlist, int position) {
        this.adapter = adapter;
        this.playlist = playlist;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tapped view's context must be an AppCompatActivity for this cast. It is used only to
        // find the content view group that the dialog layout is inflated against.
        AppCompatActivity activity = (AppCompatActivity) v.getContext();

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(adapter.context);
        ViewGroup viewGroup = activity.findViewById(R.id.content);
        // attachToRoot is false, so the parent only supplies layout params, and the dialog takes
        // the view through setView.
        final View dialogView = LayoutInflater.from(adapter.context).inflate(R.layout.playlist_delete_raw, viewGroup, false);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        Button deleteYesBtnd = dialogView.findViewById(R.id.yes);
        Button deleteNobtnd = dialogView.findViewById(R.id.No);
        // The button listeners are attached after show(). The dialog already holds dialogView, so
        // the listeners still take effect.
        alertDialog.show();

        deleteYesBtnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPlaylistDB.getInstance(adapter.context).playlistDao().delete(playlist);

                adapter.playlists.remove(position);
                adapter.notifyDataSetChanged();
                CustomSnackbar.show(adapter.context, PlaylistActivity.playlistLayout, "Playlist Delete Seccseeful");

                alertDialog.dismiss();
            }
        });

        deleteNobtnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
