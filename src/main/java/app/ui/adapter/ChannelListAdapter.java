/*
 * Binds a plain list of Channel rows, each with a logo and a name, using the itemchanneel layout
 * and with no search filter. Unlike ChannelAdapter, it keeps only the list it is given, so rows
 * are read from and removed from that same caller-owned list. Taps play the channel through
 * ListChannelClickListener. Long presses open the favourite, delete and share menu in
 * ListChannelLongClickListener, which edits channels directly and then refreshes this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.m3u.Channel;

import com.bumptech.glide.Glide;
import com.pelnovel.iptvapp_mobile.R;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter {

    public Context context;

    public OnChannelActionListener listener;
    /**
     * Each instance's own list; the long-click delete edits it directly.
     */
    public List<Channel> channels;

    public ChannelListAdapter(Context context, OnChannelActionListener listener, List<Channel> channels) {
        this.context = context;
        this.listener = listener;
        // The list is stored by reference, not copied, so removals made here also change the
        // caller's list.
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemchanneel, parent, false);

        return new ChannelListAdapter.ChannelListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChannelListViewHolder viewHolder = (ChannelListViewHolder) holder;
        Channel currentChannel = channels.get(position);

        // The bundled iptvplayer drawable is shown as the thumbnail while the logo URL loads.
        Glide.with(context).load(currentChannel.logoUrl)
                .thumbnail(Glide.with(context).load(R.drawable.iptvplayer))
                .into(viewHolder.logo);
        viewHolder.name.setText(currentChannel.channelName);
        Log.d("ChannelAdapter", "onBindViewHolder: " + currentChannel.toString());

        // Both listeners are recreated on every bind, so they capture the channel and position
        // this view currently holds.
        viewHolder.layout.setOnClickListener(new ListChannelClickListener(this, currentChannel));
        viewHolder.layout.setOnLongClickListener(new ListChannelLongClickListener(this, currentChannel, position));
    }

    public class ChannelListViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;
        public LinearLayout layout;

        public ChannelListViewHolder(View v) {
            super(v);

            layout = v.findViewById(R.id.layout);
            logo = v.findViewById(R.id.channel_logo);
            name = v.findViewById(R.id.channel_name);
        }
    }
}
