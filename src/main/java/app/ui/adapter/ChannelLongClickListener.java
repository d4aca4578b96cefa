/*
 * Opens a popup menu on a long press of a ChannelAdapter row and acts on the chosen entry. Adding
 * a favourite copies the channel's name, logo URL and stream URL into a new FavoriteChannel row in
 * the favourites database. Deleting removes the channel from the playlist database and from both
 * of the adapter's lists. Sharing sends a plain-text summary through the system chooser. The menu
 * is built by hand with MenuBuilder and MenuPopupHelper so that its icons can be forced to show,
 * and that needs the restricted-API lint suppression.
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

public class ChannelLongClickListener implements View.OnLongClickListener {
    public final ChannelAdapter adapter;
    public final Channel channel;
    /**
     * This is the adapter index captured when the row was bound; only the delete action uses it.
     */
    public final int position;

    public ChannelLongClickListener(ChannelAdapter adapter, Channel channel, int position) {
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
        // Makes the popup draw the icons declared in the add_faverite menu resource.
        popup.setForceShowIcon(true);

        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                if (item.getItemId() == R.id.add_faverite) {
                    FaveriteDB db = FaveriteDB.getInstance(adapter.context);
                    // Only the name, logo URL and stream URL are copied into the favourite; no
                    // other channel data is stored.
                    FavoriteChannel favoriteChannel = new FavoriteChannel();
                    favoriteChannel.channelName = channel.channelName;
                    favoriteChannel.channelImage = channel.logoUrl;
                    favoriteChannel.channelLink = channel.streamUrl;
                    db.favoriteDao().insert(favoriteChannel);
                    Toast.makeText(adapter.context.getApplicationContext(), "Faverite Add Seccseful", Toast.LENGTH_SHORT).show();
                }

                if (item.getItemId() == R.id.delete_item) {
                    // Deletes through the channel DAO, then removes the row by its bind-time
                    // position, so a stale position can remove the wrong row or go out of range.
                    MainActivity.database.playlistDao().delete(channel);
                    // shownChannels is static, so this removal reaches every ChannelAdapter at
                    // once; allChannels loses the row too, so a later filter doesn't show it again.
                    ChannelAdapter.shownChannels.remove(position);
                    // This removes by object rather than by index, because allChannels holds every
                    // channel and its indices differ from those of the filtered list.
                    adapter.allChannels.remove(channel);
                    // A full refresh rebinds every row, so the remaining rows get listeners that
                    // carry their new positions.
                    adapter.notifyDataSetChanged();
                    Toast.makeText(adapter.context.getApplicationContext(), "Channel Delete Seccseful", Toast.LENGTH_SHORT).show();
                }

                if (item.getItemId() == R.id.share_cnl) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The text gives the name, logo URL and stream URL, each under a label and
                    // separated by blank lines, and ends with a store link for the app.
                    String txtData = "m3u8 Channel Link" + "\n\n" + channel.channelName + "\n\n" + "Image Link" + "\n\n" + channel.logoUrl + "\n\n" + "Channel m3u link" + "\n\n" + channel.streamUrl + "\n\n" + "Iptv Player HD App Link " + "http://play.google.com/store/apps/details?id=com.example.iptvplayer" + " ";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "m3u8 Channel Link");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, txtData);
                    // createChooser makes the user pick the receiving app each time instead of
                    // using a default.
                    adapter.context.startActivity(Intent.createChooser(sharingIntent, "Share using"));
                }

                // Returning false reports the selection as not consumed by this callback.
                return false;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        popup.show();
        // Returning true consumes the long press, so releasing it doesn't also click the row.
        return true;
    }
}
