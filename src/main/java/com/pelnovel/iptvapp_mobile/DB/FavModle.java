/*
 * Room entity for one favourite channel, where an id of 0 means not yet stored and two fields use
 * renamed columns.
 */
package com.pelnovel.iptvapp_mobile.DB;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class FavModle {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "channelname")
    public String channel_name;
    @ColumnInfo(name = "channelimage")
    public String channel_image;
    public String channel_link;
}
