package com.pelnovel.iptvapp_mobile.DB;

import b.r.j;

import app.playlist.dao.M3uItemDao;

public abstract class AppDatabase extends j {

    public abstract M3uItemDao playlistDao();
}
