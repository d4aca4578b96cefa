package com.pelnovel.iptvapp_mobile.DB;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PlaylistModle {

    /**
     * Keep uid 0 on new objects so the insert generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    @ColumnInfo(name = "playlist_Name")
    public String Playlist_Name;
    @ColumnInfo(name = "playlist_url")
    public String PlaylistURL;
}
