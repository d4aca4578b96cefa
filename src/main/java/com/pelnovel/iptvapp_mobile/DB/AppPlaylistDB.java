package com.pelnovel.iptvapp_mobile.DB;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.playlist.dao.PlaylistDao;

public abstract class AppPlaylistDB extends RoomDatabase {
    public static AppPlaylistDB instance;

    public abstract PlaylistDao playlistDao();

    public static synchronized AppPlaylistDB getInstance(Context context){
        // Synchronized, so two threads arriving at once share the one database built.
        if(instance==null){

            // The application context is used so the singleton never holds on to an activity.
            RoomDatabase.Builder<AppPlaylistDB> builder = Room.databaseBuilder(context.getApplicationContext(),
                    AppPlaylistDB.class,"appplaylistDB");
            // Allows queries on the main thread; it has to be set before the build on the
            // next line.
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
}
