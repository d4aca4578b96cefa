/*
 * Declares the insert, delete and read-all operations on the PlaylistModle table, which
 * PlaylistDao_Impl carries out against the Room database.
 */
package com.pelnovel.iptvapp_mobile.DB;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PlaylistDao {
    @Insert
    void insertPlaylist(PlaylistModle playlistModle);

    @Delete
    void PlaylistUrldelete(PlaylistModle playlistModle);

    @Query("SELECT * FROM PlaylistModle")
    List<PlaylistModle> getAllPlayURl();
}
