/*
 * Plays a channel when its ChannelAdapter row is tapped, by casting the adapter's listener to
 * MainActivity and passing the channel's stream URL and name to playNetworkStream.
 */
package app.ui.adapter;

import android.view.View;

import app.m3u.Channel;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class ChannelClickListener implements View.OnClickListener {
    public final ChannelAdapter adapter;
    public final Channel channel;

    public ChannelClickListener(ChannelAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.listener).playNetworkStream(channel.streamUrl, channel.channelName);
    }
}
