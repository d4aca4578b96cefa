/*
 * An empty marker interface; the click listeners cast an adapter's instance of it to MainActivity.
 */
package app.ui.adapter;

public interface OnChannelActionListener {
}
