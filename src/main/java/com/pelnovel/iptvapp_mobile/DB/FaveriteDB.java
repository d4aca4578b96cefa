/*
 * Room database type for favorites. Its getInstance lazily builds one shared database file named
 * FavDB from the application context and returns it on every later call.
 */
package com.pelnovel.iptvapp_mobile.DB;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.playlist.dao.FavoriteDao;

public abstract class FaveriteDB extends RoomDatabase {
    public static FaveriteDB instance;

    public abstract FavoriteDao favoriteDao();

    public static synchronized FaveriteDB getInstance(Context context){
        // Synchronized, so two threads arriving at once share the one database built.
        if(instance==null){

            RoomDatabase.Builder<FaveriteDB> builder = Room.databaseBuilder(context.getApplicationContext(),
                    FaveriteDB.class,"FavDB");
            // Main-thread queries are enabled before the build, so FavoriteDao calls may run on
            // the UI thread.
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
}
