/*
 * Declares insert, read-all and existence checks for PlayLists rows; playLists and Playlists reach
 * that table because SQLite table names ignore case.
 */
package com.pelnovel.iptvapp_mobile.DB;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface UserDao {

    @Insert
    void insertPlayList(PlayLists playList);

    @Query("SELECT * FROM playLists")
    List<PlayLists> getAll();

    @Query("SELECT EXISTS(SELECT * FROM Playlists WHERE id IN (:id))")
    Boolean is_existed(int id);
}
