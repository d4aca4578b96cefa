/*
 * Plays a favourite when its row is tapped, passing its stored channelLink and channelName to
 * MainActivity.playNetworkStream. The adapter's listener must be a MainActivity, or the cast
 * throws.
 */
package app.ui.adapter;

import android.view.View;

import app.playlist.dao.FavoriteChannel;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class FavoriteClickListener implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final FavoriteChannel favorite;

    public FavoriteClickListener(FavoriteAdapter adapter, FavoriteChannel favorite) {
        this.adapter = adapter;
        this.favorite = favorite;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.listener).playNetworkStream(favorite.channelLink, favorite.channelName);
    }
}
