/*
 * Contract for reading, adding and removing saved favorite channels.
 */
package app.playlist.dao;

import java.util.List;

public interface FavoriteDao {

    List<FavoriteChannel> getAll();

    void insert(FavoriteChannel favoriteChannel);

    void delete(FavoriteChannel favoriteChannel);
}
