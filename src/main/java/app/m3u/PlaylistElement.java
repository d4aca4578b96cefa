package app.m3u;

/**
 * Marker type with no members; it declares nothing for implementers.
 */
public interface PlaylistElement {
}
