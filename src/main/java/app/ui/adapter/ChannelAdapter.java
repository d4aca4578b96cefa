/*
 * Binds a list of Channel objects to RecyclerView rows that show a logo and a name, and narrows
 * that list with a case-insensitive search on the name. The constructor keeps two lists: the list
 * it is given becomes the displayed list, and a copy taken at construction becomes the search
 * source that the filter reads. The filter builds a new list of matches, then publishResults
 * empties the displayed list and refills it, so the caller's list object is changed in place. Each
 * bound row gets a click listener that plays the stream and a long-click listener that opens a
 * favourite, delete and share menu.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.m3u.Channel;

import com.bumptech.glide.Glide;
import com.pelnovel.iptvapp_mobile.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter implements Filterable {

    public OnChannelActionListener listener;
    public Context context;
    public List<Channel> allChannels;
    public static List<Channel> shownChannels;

    public ChannelAdapter(Context context, OnChannelActionListener listener, List<Channel> shownChannels) {
        this.context = context;
        this.listener = listener;
        // This assigns the static field, so constructing a second adapter replaces the list that
        // the first one displays and filters into.
        this.shownChannels = shownChannels;
        // This is a snapshot copy, so later changes to the caller's list are not seen by the
        // filter, and publishResults clearing shownChannels leaves this copy intact.
        this.allChannels = new ArrayList<>(shownChannels);
    }

    @Override
    public int getItemCount() {
        return shownChannels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_channel, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        Channel currentChannel = shownChannels.get(position);
        // Loads the logo from logoUrl, with the bundled drawable as a thumbnail while it
        // loads.
        Glide.with(context).load(currentChannel.logoUrl)
                .thumbnail(Glide.with(context).load(R.drawable.iptvplayer))
                .into(viewHolder.logo);
        viewHolder.name.setText(currentChannel.channelName);
        Log.d("ChannelAdapter", "onBindViewHolder: " + currentChannel.toString());
        // A fresh listener is made on each bind and captures the current channel, so a recycled
        // view acts on the item it now shows.
        viewHolder.layout.setOnClickListener(new ChannelClickListener(this, currentChannel));
        viewHolder.layout.setOnLongClickListener(new ChannelLongClickListener(this, currentChannel, position));
    }



    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<Channel> filteredChannels = new ArrayList<>();
            // A null or empty query restores every channel from allChannels.
            if (constraint == null || constraint.length() == 0) {
                filteredChannels.addAll(allChannels);
            } else {
                // The query is lower-cased and trimmed, then matched as a substring. For example,
                // " Sport " becomes "sport" and matches both "Sport 1" and "Eurosport". Channels
                // with a null name are skipped.
                String searchText = constraint.toString().toLowerCase().trim();
                for (Channel channel : allChannels) {
                    if (channel.channelName != null && channel.channelName.toLowerCase().contains(searchText)) {
                        filteredChannels.add(channel);
                    }
                }
            }
            FilterResults result = new FilterResults();
            result.values = filteredChannels;
            return result;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls publishResults on the main thread after performFiltering. It refills
            // the shared list in place rather than replacing the reference, so any adapter holding
            // that list sees the new contents.
            if (results.values != null) {
                shownChannels.clear();
                shownChannels.addAll((ArrayList<Channel>) results.values);
                ChannelAdapter.this.notifyDataSetChanged();
            }
        }
    };

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;

        public LinearLayout layout;

        public ChannelViewHolder(View v) {
            super(v);

            layout = v.findViewById(R.id.layout);
            logo = v.findViewById(R.id.channel_logo);
            name = v.findViewById(R.id.channel_name);
        }
    }
}
