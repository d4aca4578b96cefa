/*
 * Handles a long press on a ChannelListAdapter row by showing the add_faverite popup menu with
 * forced icons and running the chosen action. The favourite action copies the name, logo URL and
 * stream URL into a new FavoriteChannel row. The delete action removes the channel from the
 * playlist database, from this adapter's channels at the bound index, and from the search source
 * of MainActivity's ChannelAdapter. The share action sends a labelled plain-text summary through
 * the system chooser. The delete step reads MainActivity.channelAdapter, so that static field must
 * be set before any row here is deleted.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import app.m3u.Channel;
import app.playlist.dao.FavoriteChannel;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.DB.FaveriteDB;
import com.pelnovel.iptvapp_mobile.R;

/**
 * Same menu as ChannelLongClickListener, but it removes from its ChannelListAdapter's channels.
 */
public class ListChannelLongClickListener implements View.OnLongClickListener {
    public final ChannelListAdapter adapter;
    public final Channel channel;
    /**
     * This is the index within adapter.channels at bind time; only the delete action uses it.
     */
    public final int position;

    public ListChannelLongClickListener(ChannelListAdapter adapter, Channel channel, int position) {
        this.adapter = adapter;
        this.channel = channel;
        this.position = position;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onLongClick(View v) {
        MenuBuilder menu = new MenuBuilder(adapter.context);
        MenuInflater inflater = new MenuInflater(adapter.context);
        inflater.inflate(R.menu.add_faverite, menu);
        MenuPopupHelper popup = new MenuPopupHelper(adapter.context, menu, v);
        popup.setForceShowIcon(true);

        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                if (item.getItemId() == R.id.add_faverite) {

                    FaveriteDB db = FaveriteDB.getInstance(adapter.context);
                    FavoriteChannel favoriteChannel = new FavoriteChannel();
                    favoriteChannel.channelName = channel.channelName;
                    favoriteChannel.channelImage = channel.logoUrl;
                    favoriteChannel.channelLink = channel.streamUrl;
                    // A new FavoriteChannel is inserted on each selection, carrying the same three
                    // fields that ChannelLongClickListener copies.
                    db.favoriteDao().insert(favoriteChannel);
                    Toast.makeText(adapter.context.getApplicationContext(), "Faverite Add Seccseful", Toast.LENGTH_SHORT).show();
                }

                // Removes by bind-time index from this adapter's list, and from the grid's search
                // source so a later search doesn't show it again.
                if (item.getItemId() == R.id.delete_item) {
                    MainActivity.database.playlistDao().delete(channel);
                    adapter.channels.remove(position);
                    MainActivity.channelAdapter.allChannels.remove(channel);
                    // Only this adapter is notified. ChannelAdapter's displayed list is not
                    // touched here, and it drops the channel the next time its filter publishes
                    // results.
                    adapter.notifyDataSetChanged();
                    Toast.makeText(adapter.context.getApplicationContext(), "Channel Delete Seccseful", Toast.LENGTH_SHORT).show();
                }

                if (item.getItemId() == R.id.share_cnl) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // This builds the same labelled text as the share action in
                    // ChannelLongClickListener: the name, logo URL and stream URL separated by
                    // blank lines, followed by the app's store link.
                    String txtData = "m3u8 Channel Link" + "\n\n" + channel.channelName + "\n\n" + "Image Link" + "\n\n" + channel.logoUrl + "\n\n" + "Channel m3u link" + "\n\n" + channel.streamUrl + "\n\n" + "Iptv Player HD App Link " + "http://play.google.com/store/apps/details?id=com.example.iptvplayer" + " ";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "m3u8 Channel Link");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, txtData);
                    adapter.context.startActivity(Intent.createChooser(sharingIntent, "Share using"));
                }

                // Returning false leaves the selection unconsumed by this callback.
                return false;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        popup.show();
        // true consumes the long press, so releasing it doesn't also click the row.
        return true;
    }
}
