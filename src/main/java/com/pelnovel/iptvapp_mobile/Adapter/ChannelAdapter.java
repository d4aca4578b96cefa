/*
 * Binds a list of parsed channels to a RecyclerView, showing each logo and name. Taps are reported
 * through ClickToLink, and a long press offers a menu to add a favorite, delete or share. The
 * displayed list is the caller's own list held in a static field, while Searchdata keeps a
 * separate copy that the name filter searches. Filter results are written back into the displayed
 * list in place. Deletes update the channel database, the displayed list and the snapshot
 * together, so later searches don't bring removed channels back.
 */
package com.pelnovel.iptvapp_mobile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.DB.FavModle;
import com.pelnovel.iptvapp_mobile.DB.FaveriteDB;
import com.pelnovel.iptvapp_mobile.R;
import com.pelnovel.iptvapp_mobile.parser.M3UItem;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.MyViewHolder> implements Filterable {
    private static final String TAG = "ChannelAdapter";
    private Context mContext;
    /**
     * Static and set by each constructor, so every instance reads and edits the list of the newest
     * adapter; it is the caller's list object, not a copy.
     */
    public static List<M3UItem> m3U_entries;
    ClickToLink clickToLink;
    /**
     * Full set the filter searches, while the displayed list may hold only a filtered subset of
     * it.
     */
    List<M3UItem> Searchdata;

    public ChannelAdapter(Context mContext, ClickToLink clickToLink, List<M3UItem> m3U_entries ) {
        this.mContext = mContext;
        this.clickToLink = clickToLink;
        this.m3U_entries = m3U_entries ;
        // Snapshot of the list, taken again by setData; a delete removes from it too, so searches
        // see the channels the list holds.
        Searchdata = new ArrayList<>(m3U_entries);
    }

    /**
     * Appends to the displayed list and rebuilds the snapshot from it. If a filter is active at
     * that moment, the snapshot becomes the filtered rows plus the new items.
     */
    public void setData(ArrayList<M3UItem> m3UItems) {
        m3U_entries.addAll(m3UItems);
        Searchdata = new ArrayList<>(m3U_entries);
        Log.d(TAG, "setData: "+m3UItems.size());
        Log.d(TAG, "setData: "+m3U_entries.size());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Captured as final so the click and menu listeners created in this bind act on this row's
        // channel.
        final M3UItem m3UEntry = m3U_entries.get(position);

        // The app's player icon loads as a thumbnail, so it fills the view while the logo URL is
        // still loading.
        Glide.with(mContext)
                .load(m3UEntry.getLogoURL())
                .thumbnail(Glide.with(mContext).load(R.drawable.iptvplayer))
                .into(holder.channel_logo);

        holder.channel_name.setText(m3UEntry.getChannelName());
        Log.d(TAG, "onBindViewHolder: "+m3UEntry.toString());

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickToLink.linkpass(m3UEntry.getStreamURL(),m3UEntry.getChannelName());
            }
        });

        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                MenuBuilder menuBuilder = new  MenuBuilder(mContext);
                MenuInflater inflater = new MenuInflater(mContext);
                inflater.inflate(R.menu.add_faverite,menuBuilder);
                MenuPopupHelper optionsMenu = new MenuPopupHelper(mContext,menuBuilder,v);
                optionsMenu.setForceShowIcon(true);

                // Set Item Click Listener
                menuBuilder.setCallback(new MenuBuilder.Callback() {
                    @Override
                    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                        if (item.getItemId() == R.id.add_faverite) {
                            FaveriteDB db = FaveriteDB.getFavInstance(mContext);
                            FavModle favModle = new FavModle();
                            String name = m3UEntry.getChannelName();
                            String logo = m3UEntry.getLogoURL();
                            String link = m3UEntry.getStreamURL();
                            favModle.channel_name = name;
                            favModle.channel_image = logo;
                            favModle.channel_link = link;
                            db.favDao().insertFaverite(favModle);
                            Toast.makeText(mContext.getApplicationContext(), "Faverite Add Seccseful", Toast.LENGTH_SHORT).show();
                        }

                        if(item.getItemId() == R.id.delete_item){
                            // Removes the channel from the database, from the displayed list by
                            // this bind's position, and from the snapshot by object equality, then
                            // redraws every row.
                            MainActivity.appDatabase.m3uDao().deleteAll(m3UEntry);
                            m3U_entries.remove(position);
                            Searchdata.remove(m3UEntry);
                            notifyDataSetChanged();
                            Toast.makeText(mContext.getApplicationContext(), "Channel Delete Seccseful", Toast.LENGTH_SHORT).show();
                        }

                        if(item.getItemId() == R.id.share_cnl){
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // String concatenation turns a null name, logo or stream URL into the
                            // text "null" rather than failing.
                            String shareBody = "m3u8 Channel Link"+"\n\n"+m3UEntry.getChannelName()+"\n\n"+"Image Link"+"\n\n"+m3UEntry.getLogoURL()+"\n\n"+"Channel m3u link"+"\n\n"+m3UEntry.getStreamURL()+"\n\n"+"Iptv Player HD App Link http://play.google.com/store/apps/details?id=com.pelnovel.iptvapp_mobile ";
                            String shareSub = "m3u8 Channel Link";
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            // createChooser makes the user pick the receiving app each time
                            // instead of using a saved default.
                            mContext.startActivity(Intent.createChooser(sendIntent, "Share using"));
                        }

                        return false;
                    }

                    @Override
                    public void onMenuModeChange(MenuBuilder menu) {

                    }
                });

                // Display the menu
                optionsMenu.show();
                // Returning true consumes the long press, so releasing it doesn't also click the row.
                return true;
            }
        });
    }


    @Override
    public int getItemCount() {
        return m3U_entries.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Filters by a case-insensitive substring of the channel name over the snapshot. An empty or
     * null query restores the whole snapshot. Items with a null name never match a non-empty
     * query.
     */
    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<M3UItem> filterdList = new ArrayList<>();
            if(charSequence == null || charSequence.length()==0 ){
                filterdList.addAll(Searchdata);
            } else {
                // Lower-casing comes before trimming, and the empty check before both. So a query
                // of only spaces becomes "", which matches every item with a non-null name. For
                // example, " NEWS " becomes "news" and matches "News One".
                String filterText = charSequence.toString().toLowerCase().trim();
                for ( M3UItem item : Searchdata){
                    if(item.getChannelName()!=null && item.getChannelName().toLowerCase().contains(filterText)){
                        filterdList.add(item);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filterdList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clears and refills the displayed list in place. That is the same object the caller
            // passed to the constructor, so the caller's list holds the filtered contents too.
            if(filterResults.values!=null) {
                m3U_entries.clear();
                m3U_entries.addAll((ArrayList) filterResults.values);
                notifyDataSetChanged();
            }
        }
    };

    /**
     * Looks up the row, logo and name views once per holder so binds don't repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private ImageView channel_logo;
        public TextView channel_name;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            channel_logo = itemView.findViewById(R.id.channel_logo);
            channel_name = itemView.findViewById(R.id.channel_name);
        }
    }
}
