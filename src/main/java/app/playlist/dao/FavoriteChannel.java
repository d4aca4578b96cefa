/*
 * Plain row holder for one favorite channel: a numeric id plus three text fields.
 */
package app.playlist.dao;

public class FavoriteChannel {
    public int id;
    public String channelName;
    public String channelImage;
    public String channelLink;

}
