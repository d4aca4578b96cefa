/*
 * Holds a parsed playlist: an optional header plus its channel entries, which toString prints one
 * per line, using "No header" when header is null.
 */
package app.m3u;

import java.util.LinkedList;
import java.util.List;

public class Playlist {

    public PlaylistHeader header;
    public List<Channel> entries = new LinkedList<Channel>();

    @Override
    public String toString() {
        StringBuffer b = new StringBuffer();
        b.append(header != null ? header.toString() : "No header");
        b.append('\n');
        for (Channel channel : entries) {
            b.append(channel.toString());
            b.append('\n');
        }
        return b.toString();
    }
}
