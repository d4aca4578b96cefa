package com.pelnovel.iptvapp_mobile.DB;

import android.content.Context;

import b.h.b.g;
import b.r.j;

import app.playlist.dao.FavoriteDao;

public abstract class FaveriteDB extends j {
    public static FaveriteDB instance;

    public abstract FavoriteDao favoriteDao();

    public static FaveriteDB getInstance(Context context){
        // Unsynchronized check: two threads arriving at once can each build a database and one
        // instance is kept.
        if(instance==null){

            // The application context is used so the singleton never holds on to an activity.
            j.a_2 builder = g.t(context.getApplicationContext(),
                    FaveriteDB.class,"FavDB");
            builder.f = true;
            instance = (FaveriteDB) builder.a();
        }
        return instance;
    }
}
