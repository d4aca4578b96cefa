package com.pelnovel.iptvapp_mobile.DB;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "PlayLists")
public class PlayLists
{
    public String  mChannelName;
    public int     mDuration;
    public String  mStreamURL;
    public String  mLogoURL;
    public String  mGroupTitle;
    public String  mType;
    public String  mDLNAExtras;
    public String  mPlugin;

    /**
     * A value of 0 means the object has no key yet: the insert binds it through nullif, so SQLite
     * receives NULL here and assigns the next rowid instead.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The id is left out, so a newly built object has id 0 and gets its key only when inserted;
     * rows read from the table receive theirs afterwards through setId.
     */
    public PlayLists(String mChannelName, int mDuration, String mStreamURL, String mLogoURL, String mGroupTitle, String mType, String mDLNAExtras, String mPlugin) {
        this.mChannelName = mChannelName;
        this.mDuration = mDuration;
        this.mStreamURL = mStreamURL;
        this.mLogoURL = mLogoURL;
        this.mGroupTitle = mGroupTitle;
        this.mType = mType;
        this.mDLNAExtras = mDLNAExtras;
        this.mPlugin = mPlugin;
    }

    public String getmChannelName() {
        return mChannelName;
    }

    public void setmChannelName(String mChannelName) {
        this.mChannelName = mChannelName;
    }

    public int getmDuration() {
        return mDuration;
    }

    public void setmDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public String getmStreamURL() {
        return mStreamURL;
    }

    public void setmStreamURL(String mStreamURL) {
        this.mStreamURL = mStreamURL;
    }

    public String getmLogoURL() {
        return mLogoURL;
    }

    public void setmLogoURL(String mLogoURL) {
        this.mLogoURL = mLogoURL;
    }

    public String getmGroupTitle() {
        return mGroupTitle;
    }

    public void setmGroupTitle(String mGroupTitle) {
        this.mGroupTitle = mGroupTitle;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmDLNAExtras() {
        return mDLNAExtras;
    }

    public void setmDLNAExtras(String mDLNAExtras) {
        this.mDLNAExtras = mDLNAExtras;
    }

    public String getmPlugin() {
        return mPlugin;
    }

    public void setmPlugin(String mPlugin) {
        this.mPlugin = mPlugin;
    }
}
