/*
 * Stores each Channel from a finished playlist load through the shared playlist DAO, then calls
 * refreshChannelList on the held activity.
 */
package app.ui.listener;

import app.m3u.Channel;
import app.playlist.dao.M3uItemDao;
import app.playlist.listener.PlaylistLoadListener;
import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

import java.util.List;

public class ItemsLoadedRefreshListener implements PlaylistLoadListener {

    public final MainActivity activity;

    public ItemsLoadedRefreshListener(MainActivity instance) {
       activity = instance;
    }
    @Override
    public void onItemsLoaded(List<Channel> items) {
        M3uItemDao itemDao = MainActivity.database.playlistDao();
        // The static MainActivity.database must be set up before this runs; the refresh follows
        // even when the list is empty.
        for (Channel online: items) {
            itemDao.insert(online);
        }

        activity.refreshChannelList();
    }
}
