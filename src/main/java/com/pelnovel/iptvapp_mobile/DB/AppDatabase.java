/*
 * Room database type whose only abstract member exposes an M3uItemDao.
 */
package com.pelnovel.iptvapp_mobile.DB;

import androidx.room.RoomDatabase;

import app.playlist.dao.M3uItemDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract M3uItemDao playlistDao();
}
