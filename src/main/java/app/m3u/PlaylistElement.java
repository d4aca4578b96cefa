package app.m3u;

/**
 * Receives each channel the parser hands over (M3uParser.flushChannel).
 */
public interface PlaylistElement {
    void add(Channel channel);
}
