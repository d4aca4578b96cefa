/*
 * Shows saved favorite channels in a RecyclerView using the same row layout as the channel list. A
 * tap passes the favorite's link and name to ClickToLink. A long press opens a menu whose delete
 * item removes the favorite from the favorites database and from the displayed list. The list is
 * the caller's own object, so removals change it as well.
 */
package com.pelnovel.iptvapp_mobile.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.pelnovel.iptvapp_mobile.DB.FavModle;
import com.pelnovel.iptvapp_mobile.DB.FaveriteDB;
import com.pelnovel.iptvapp_mobile.R;

import java.util.ArrayList;
import java.util.List;

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.MyViewHolder> {

    Context context;
    List<FavModle> favModles;
    ClickToLink clickToLink;
    List<FavModle> searchdata;

    public FavAdapter(Context context, List<FavModle> favModles,ClickToLink clickToLink) {
        this.context = context;
        this.favModles = favModles;
        this.clickToLink= clickToLink;
        this.searchdata = new ArrayList<>(favModles);
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Captured so the listeners made in this bind act on this favorite.
        final FavModle modle = favModles.get(position);
        holder.textView.setText(modle.channel_name);
        // The main request uses the image view's context, while the placeholder thumbnail uses the
        // stored context; the app icon shows until the saved image URL loads.
        Glide.with(holder.imageView.getContext())
                .load(modle.channel_image)
                .thumbnail(Glide.with(context).load(R.drawable.iptvplayer))
                .into(holder.imageView);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickToLink.linkpass(modle.channel_link, modle.channel_name);
            }
        });

        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                MenuBuilder menuBuilder = new  MenuBuilder(context);
                MenuInflater inflater = new MenuInflater(context);
                inflater.inflate(R.menu.removefaverite,menuBuilder);
                // MenuPopupHelper belongs to AppCompat's restricted API, hence the lint
                // suppression; forcing icons makes the menu items show them.
                @SuppressLint("RestrictedApi") MenuPopupHelper optionsMenu = new MenuPopupHelper(context, menuBuilder,view);
                optionsMenu.setForceShowIcon(true);

                // Set Item Click Listener
                menuBuilder.setCallback(new MenuBuilder.Callback() {
                    @Override
                    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                        if (item.getItemId() == R.id.deletefav) {
                            FaveriteDB db = FaveriteDB.getFavInstance(context);
                            // Deletes the row from the database first, then from the displayed
                            // list by this bind's position, then redraws all rows.
                            db.favDao().favdelete(modle);
                            favModles.remove(position);
                            notifyDataSetChanged();
                            Toast.makeText(context, "Delete Seccseful", Toast.LENGTH_SHORT).show();
                        }

                        return false;
                    }

                    @Override
                    public void onMenuModeChange(MenuBuilder menu) {

                    }
                });

                optionsMenu.show();
                // Returning true consumes the long press, so releasing it doesn't also click the row.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return favModles.size();
    }

    /**
     * Holds the logo, name and clickable row views found once in item_channel.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        LinearLayout layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.channel_logo);
            textView = itemView.findViewById(R.id.channel_name);
            layout = itemView.findViewById(R.id.layout);
        }
    }

}
