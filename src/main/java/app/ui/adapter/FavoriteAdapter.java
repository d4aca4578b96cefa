/*
 * Binds saved FavoriteChannel rows to the same item_channel layout that channels use, showing each
 * one's name and logo. The favourites list is held by reference, so FavoriteLongClickListener
 * removes from it directly and then calls notifyDataSetChanged. Taps play the favourite's stored
 * link through FavoriteClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.dao.FavoriteChannel;

import com.bumptech.glide.Glide;
import com.pelnovel.iptvapp_mobile.R;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list, not a copy; deletions made through the long-click menu change it
     * in place.
     */
    public List<FavoriteChannel> favorites;
    public Context context;
    public OnChannelActionListener listener;

    public FavoriteAdapter(Context context, List<FavoriteChannel> favorites, OnChannelActionListener listener) {
        this.context = context;
        this.favorites = favorites;
        this.listener = listener;
        List<FavoriteChannel> allChannels = new ArrayList<>(favorites);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false);
        return new FavoriteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;

        FavoriteChannel favorite = favorites.get(position);
        viewHolder.name.setText(favorite.channelName);
        // The Glide request is tied to the logo view's context, while the placeholder request uses
        // the adapter's context. The bundled iptvplayer drawable is shown until channelImage
        // loads.
        Glide.with(viewHolder.logo.getContext())
                .load(favorite.channelImage)
                .thumbnail(Glide.with(context).load(R.drawable.iptvplayer))
                .into(viewHolder.logo);

        viewHolder.layout.setOnClickListener(new FavoriteClickListener(this, favorite));
        // The position is captured now, and the delete action removes at this index. It therefore
        // assumes no rows have shifted since this bind.
        viewHolder.layout.setOnLongClickListener(new FavoriteLongClickListener(this, favorite, position));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;

        public LinearLayout layout;

        public FavoriteViewHolder(View v) {
            super(v);
            logo = v.findViewById(R.id.channel_logo);
            name = v.findViewById(R.id.channel_name);
            layout = v.findViewById(R.id.layout);
        }
    }
}
