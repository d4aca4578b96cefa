/*
 * Shows saved playlists as a scrolling list, one row per entry of the list passed in, and wires
 * three actions on each row. Tapping the row body hands its URL to the callback given to the
 * constructor, and the copy icon puts the URL on the system clipboard. The delete icon opens a
 * confirm dialog. Confirming removes the row from the database first, then from the in-memory
 * list, then redraws the list, so the caller's list shrinks in place.
 */
package com.pelnovel.iptvapp_mobile.Adapter;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnovel.iptvapp_mobile.DB.AppPlaylistDB;
import com.pelnovel.iptvapp_mobile.DB.PlaylistModle;
import com.pelnovel.iptvapp_mobile.R;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.MyViewHolder> {

    Context context;
    /**
     * Held by reference and not copied, so rows removed by delete also disappear from the caller's
     * list.
     */
    List<PlaylistModle> playlistModles;
    /**
     * Receives the playlist URL as text when a row body is tapped.
     */
    playlist_url_link playlistUrlLink;

    public  PlaylistAdapter(Context context, List<PlaylistModle> palylistModle, playlist_url_link playlistUrlLink) {
        this.context = context;
        this.playlistModles = palylistModle;
        this.playlistUrlLink = playlistUrlLink;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot set to false the RecyclerView adds the row itself, and the parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.playlist_raw, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int posi) {

        // The click listeners below capture posi. After a delete, notifyDataSetChanged rebinds
        // every visible row, so each listener gets its new position.
        PlaylistModle modle = playlistModles.get(posi);

        holder.tv1.setText(modle.Playlist_Name);
        holder.body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending an empty string makes a null URL arrive as the text "null" rather than
                // as null.
                playlistUrlLink.url_link(modle.PlaylistURL + "");
            }
        });

        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", modle.PlaylistURL);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Playlist link copy successful", Toast.LENGTH_SHORT).show();
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The view's context must be an AppCompatActivity or this cast throws. This local
                // name hides the adapter's field, which is why PlaylistAdapter.this.context is
                // used below.
                AppCompatActivity context = (AppCompatActivity) view.getContext();

                final android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(PlaylistAdapter.this.context);
                ViewGroup viewGroup = context.findViewById(android.R.id.content);
                // Passing the content view as parent gives the dialog layout its params without
                // attaching it there.
                View view1 = LayoutInflater.from(PlaylistAdapter.this.context).inflate(R.layout.playlist_delete_raw, viewGroup, false);
                alertDialog.setView(view1);
                final android.app.AlertDialog dialogshow = alertDialog.create();
                Button yes = view1.findViewById(R.id.yes);
                Button not = view1.findViewById(R.id.No);
                dialogshow.show();

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The table row is deleted first, matched by the model's key, so a failure
                        // here leaves the list and screen untouched.
                        AppPlaylistDB.getInstance(PlaylistAdapter.this.context).playlistDao().PlaylistUrldelete(modle);
                        playlistModles.remove(posi);
                        notifyDataSetChanged();
                        Toast.makeText(PlaylistAdapter.this.context, "Playlist Delete Seccseeful", Toast.LENGTH_SHORT).show();
                        dialogshow.dismiss();
                    }
                });

                not.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogshow.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return playlistModles.size();
    }

    /**
     * Finds the row's views once, so that binding only sets text and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout body;
        TextView tv1;
        ImageView delete, copy;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            body = itemView.findViewById(R.id.body);
            tv1 = itemView.findViewById(R.id.tv1);
            delete = itemView.findViewById(R.id.delete);
            copy = itemView.findViewById(R.id.copy);
        }
    }
}
