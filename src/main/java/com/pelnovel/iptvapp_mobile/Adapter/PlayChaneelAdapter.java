/*
 * Binds channels to a RecyclerView with the itemchanneel row layout. It has the same tap,
 * favorite, delete and share behavior as the main channel list, but no search. Taps go to
 * ClickToLink with the stream URL and name, and long presses open a popup menu built from
 * add_faverite. The displayed list is the caller's list stored in a static field, so deletes and
 * setData change it for every holder of that list.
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

public class PlayChaneelAdapter extends RecyclerView.Adapter<PlayChaneelAdapter.MyViewHolder> {
    /**
     * Shares its value with ChannelAdapter's tag, so this class logs under the same name.
     */
    private static final String TAG = "ChannelAdapter";
    private Context mContext;
    /**
     * Static and set by each constructor, so every instance shares the list passed to the newest
     * one; it is the caller's object, not a copy.
     */
    public static List<M3UItem> m3U_entries;
    ClickToLink clickToLink;
    public PlayChaneelAdapter(Context mContext, ClickToLink clickToLink, List<M3UItem> m3U_entries ) {
        this.mContext = mContext;
        this.clickToLink = clickToLink;
        this.m3U_entries = m3U_entries ;
    }

    /**
     * Appends without clearing and then redraws everything, so calling it twice with the same
     * three items shows six rows.
     */
    public void setData(ArrayList<M3UItem> m3UItems) {
        m3U_entries.addAll(m3UItems);
        Log.d(TAG, "setData: "+m3UItems.size());
        Log.d(TAG, "setData: "+m3U_entries.size());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemchanneel, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Captured as final so the listeners made in this bind refer to this row's channel.
        final M3UItem m3UEntry = m3U_entries.get(position);

        // The app icon loads as a thumbnail and shows until the logo URL loads.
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
                        // Each selection inserts a new favorite built from this channel's name,
                        // logo and stream URL, with no lookup of existing favorites here.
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
                            // Removes the channel from the database, then from the displayed list
                            // by this bind's position, then redraws every row.
                            MainActivity.appDatabase.m3uDao().deleteAll(m3UEntry);
                            m3U_entries.remove(position);
                            notifyDataSetChanged();
                            Toast.makeText(mContext.getApplicationContext(), "Channel Delete Seccseful", Toast.LENGTH_SHORT).show();
                        }

                        if(item.getItemId() == R.id.share_cnl){
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // String concatenation writes a null name, logo or stream URL as the
                            // text "null".
                            String shareBody = "m3u8 Channel Link"+"\n\n"+m3UEntry.getChannelName()+"\n\n"+"Image Link"+"\n\n"+m3UEntry.getLogoURL()+"\n\n"+"Channel m3u link"+"\n\n"+m3UEntry.getStreamURL()+"\n\n"+"Iptv Player HD App Link http://play.google.com/store/apps/details?id=com.pelnovel.iptvapp_mobile ";
                            String shareSub = "m3u8 Channel Link";
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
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

    /**
     * Looks up the row, logo and name views once per holder from itemchanneel.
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
