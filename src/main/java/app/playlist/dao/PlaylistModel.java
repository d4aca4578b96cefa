package app.playlist.dao;

public class PlaylistModel {
    // stored in the "uid" column
    public int id;
    public String playlistName;
    /**
     * Stored in playlist_url and may be null, since null is written and read back as-is.
     */
    public String playlistUrl;
}
