/*
 * Receives loaded channels, inserts each one through MainActivity.database.playlistDao, and then
 * asks the activity to refresh its channel list.
 */
package app.ui.listener;

import app.m3u.Channel;
import app.playlist.dao.M3uItemDao;
import app.playlist.listener.PlaylistLoadListener;
import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

import java.util.List;

public class ItemsLoadedListener implements PlaylistLoadListener {
    public final MainActivity activity;

    public ItemsLoadedListener(MainActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onItemsLoaded(List<Channel> items) {
        M3uItemDao itemDao = MainActivity.database.playlistDao();
        // Inserts run one at a time on the calling thread; an empty list inserts nothing but still
        // triggers the refresh.
        for (Channel online: items) {
            itemDao.insert(online);
        }

        activity.refreshChannelList();
    }
}
