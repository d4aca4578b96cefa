/*
 * An empty marker interface; PlaylistLoadClickListener casts it to PlaylistActivity.
 */
package app.ui.adapter;

public interface OnPlaylistActionListener {
}
