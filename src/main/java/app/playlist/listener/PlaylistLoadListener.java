package app.playlist.listener;

import app.m3u.Channel;

import java.util.List;

/**
 * Receives the channels of a playlist once it is downloaded and parsed.
 */
public interface PlaylistLoadListener {
    /**
     * UrlTask calls this on the main thread, after the shown list has already been replaced.
     */
    void onItemsLoaded(List<Channel> items);
}
