/*
 * Lists saved PlaylistModel entries by name, and each row offers load, copy and delete actions.
 * Every bind attaches three fresh listeners. Tapping the row body loads the playlist through
 * PlaylistLoadClickListener, and the copy icon puts the playlist's URL on the clipboard. The
 * delete icon asks for confirmation before removing the entry from the database and from this
 * adapter's list at the bound position. The playlists list belongs to the caller and is changed in
 * place by the delete listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.dao.PlaylistModel;

import com.pelnovel.iptvapp_mobile.R;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter {

    public OnPlaylistActionListener listener;
    public Context context;
    public List<PlaylistModel> playlists;

    public PlaylistAdapter(Context context, List<PlaylistModel> playlists, OnPlaylistActionListener listener) {
        this.context = context;
        this.playlists = playlists;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.playlist_raw, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaylistViewHolder viewHolder = (PlaylistViewHolder) holder;
        PlaylistModel playlist = playlists.get(position);
        viewHolder.name.setText(playlist.playlistName);

        viewHolder.layout.setOnClickListener(new PlaylistLoadClickListener(this, playlist));
        viewHolder.copyButton.setOnClickListener(new PlaylistCopyClickListener(this, playlist));
        // Only the delete listener needs the position, because it removes from playlists by index.
        viewHolder.deleteButton.setOnClickListener(new PlaylistDeleteClickListener(this, playlist, position));
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView deleteButton;
        public ImageView copyButton;
        public RelativeLayout layout;

        public PlaylistViewHolder(View v) {
            super(v);
            // The row body, the name and both icons are found by the ids body, tv1, delete and
            // copy in the playlist_raw layout.
            layout = v.findViewById(R.id.body);
            name = v.findViewById(R.id.tv1);
            deleteButton = v.findViewById(R.id.delete);
            copyButton = v.findViewById(R.id.copy);
        }
    }
}
