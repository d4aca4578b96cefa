/*
 * Stores loaded channels by inserting each Channel in the list through the shared playlist DAO;
 * unlike the MainActivity listeners, no list is refreshed afterwards.
 */
package app.ui.listener;

import app.m3u.Channel;
import app.playlist.dao.M3uItemDao;
import app.playlist.listener.PlaylistLoadListener;
import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.Activity.PlaylistActivity;

import java.util.List;

public class PlaylistAddListener implements PlaylistLoadListener {

    public PlaylistAddListener(PlaylistActivity playlistActivity) {
    }

    @Override
    public void onItemsLoaded(List<Channel> items) {
        // The database is reached only through the static MainActivity.database, so that must be
        // set up before items arrive.
        M3uItemDao itemDao = MainActivity.database.playlistDao();
        for (Channel online: items) {
            itemDao.insert(online);
        }
    }
}
