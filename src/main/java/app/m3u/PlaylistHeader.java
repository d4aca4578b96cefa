package app.m3u;

import java.util.Map;

/**
 * The attributes of the #EXTM3U line, such as url-tvg="...".
 */
public class PlaylistHeader {
    /**
     * Null until parseHeader sets it; then in the order the pairs appear on the line.
     */
    public Map<String, String> attributes;

    @Override
    public String toString() {
        return "[Header]" + attributes;
    }
}
