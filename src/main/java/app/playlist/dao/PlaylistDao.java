/*
 * Contract for reading, saving and removing stored playlists, each with a name and a URL.
 */
package app.playlist.dao;

import java.util.List;

public interface PlaylistDao {
    List<PlaylistModel> getAll();

    void insert(PlaylistModel playlistModel);

    void delete(PlaylistModel playlistModel);
}
