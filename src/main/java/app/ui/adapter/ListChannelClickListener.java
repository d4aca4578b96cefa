/*
 * Plays a channel when its ChannelListAdapter row is tapped, casting the adapter's listener to
 * MainActivity and passing the stream URL and name to playNetworkStream.
 */
package app.ui.adapter;

import android.view.View;

import app.m3u.Channel;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class ListChannelClickListener implements View.OnClickListener {
    public final ChannelListAdapter adapter;
    public final Channel channel;

    public ListChannelClickListener(ChannelListAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.listener).playNetworkStream(channel.streamUrl, channel.channelName);
    }
}
