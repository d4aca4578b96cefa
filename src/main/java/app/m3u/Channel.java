package app.m3u;

/**
 * One #EXTINF entry of a playlist and a row of the M3UItem table (see M3uItemDaoImpl).
 */
public class Channel {
    /**
     * The row's primary key, assigned by AUTOINCREMENT on insert.
     */
    public int id;
    public String channelName;
    /**
     * Stays 0 when the #EXTINF line starts with no number.
     */
    public int duration;
    public String streamUrl;
    public String logoUrl;
    public String groupTitle;
    public String type;
    public String dlnaExtras;
    public String plugin;

    @Override
    public String toString() {
        return "[Item]" + "\nChannel name: " + channelName + "\nDuration: " + duration + "\nStream URL: " + streamUrl
                + "\nLogo URL: " + logoUrl + "\nGroup title: " + groupTitle + "\nType: " + type
                + "\nDLNA extras: " + dlnaExtras + "\nPlugin: " + plugin;
    }
}
