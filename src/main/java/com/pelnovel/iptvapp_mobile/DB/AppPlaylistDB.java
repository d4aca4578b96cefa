package com.pelnovel.iptvapp_mobile.DB;

import android.content.Context;

import b.h.b.g;
import b.r.j;

import app.playlist.dao.PlaylistDao;

public abstract class AppPlaylistDB extends j {
    public static AppPlaylistDB instance;

    public abstract PlaylistDao playlistDao();

    public static AppPlaylistDB getInstance(Context context){
        // Unsynchronized check: two threads arriving at once can each build a database and one
        // instance is kept.
        if(instance==null){

            // The application context is used so the singleton never holds on to an activity.
            j.a_2 builder = g.t(context.getApplicationContext(),
                    AppPlaylistDB.class,"appplaylistDB");
            // Sets the builder's f flag before build; it has to be set before the build on the
            // next line.
            builder.f = true;
            instance = (AppPlaylistDB) builder.a();
        }
        return instance;
    }
}
