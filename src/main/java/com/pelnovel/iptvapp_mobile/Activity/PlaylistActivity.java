/*
 * Lists saved playlists from AppPlaylistDB in a vertical RecyclerView, and shows an empty-state
 * view instead when there are none. The views, the item list and playlistUrl are static so other
 * classes can reach them; PlaylistLoadTask reads playlistUrl and toggles emptyView and
 * playlistView after a load. Back presses are handed to PlaylistModel.handleBack.
 */
package com.pelnovel.iptvapp_mobile.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.dao.PlaylistModel;
import app.ui.adapter.OnPlaylistActionListener;
import app.ui.adapter.PlaylistAdapter;

import com.pelnovel.iptvapp_mobile.DB.AppPlaylistDB;
import com.pelnovel.iptvapp_mobile.R;

import java.util.ArrayList;

public class PlaylistActivity extends AppCompatActivity implements OnPlaylistActionListener
{
    public ImageView backButton;
    public Animation zoomInAnimation;
    public static LinearLayout emptyView;
    public static RecyclerView  playlistView;
    public static RelativeLayout playlistLayout;
    public PlaylistAdapter adapter;
    /**
     * PlaylistLoadTask reads this as the address to download; this class never assigns it.
     */
    public static String playlistUrl;
    public static ArrayList<PlaylistModel> playlistItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        backButton = findViewById(R.id.back);
        playlistView = findViewById(R.id.recview);
        emptyView = findViewById(R.id.nopage);
        LinearLayout toolber = findViewById(R.id.toolber);
        playlistLayout = findViewById(R.id.mainPlaylistLayout);
        zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        emptyView.setAnimation(zoomInAnimation);
        playlistView.setAnimation(zoomInAnimation);


        AppPlaylistDB appPlaylistDB = AppPlaylistDB.getInstance(PlaylistActivity.this);
        // Replaces the static list on each onCreate; the cast throws ClassCastException unless
        // getAll returns an ArrayList.
        playlistItems = (ArrayList<PlaylistModel>) appPlaylistDB.playlistDao().getAll();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);
        // Reverse layout with stack-from-end puts the list's last element at the top, so items A,
        // B, C appear as C, B, A from the top down.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        playlistView.setLayoutManager(layoutManager);
        playlistView.setItemAnimator(new DefaultItemAnimator());
        adapter = new PlaylistAdapter(PlaylistActivity.this, playlistItems, this);
        playlistView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Exactly one of the empty view and the list is visible, chosen by whether the database
        // returned any rows.
        if(playlistItems.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
            playlistView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.GONE);
            playlistView.setVisibility(View.VISIBLE);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is not called, so the activity closes only if handleBack closes it.
        PlaylistModel.handleBack();
    }
}
