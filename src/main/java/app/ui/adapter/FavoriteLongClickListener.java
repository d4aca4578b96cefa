/*
 * Shows a popup menu on a long press of a favourite row. When its delete entry is picked, it
 * removes that favourite from the favourites database and from the adapter's list at the bound
 * position, then refreshes the whole list. The menu comes from the removefaverite resource and is
 * built with MenuBuilder and MenuPopupHelper so that its icons can be forced to show.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import app.playlist.dao.FavoriteChannel;

import com.pelnovel.iptvapp_mobile.DB.FaveriteDB;
import com.pelnovel.iptvapp_mobile.R;

public class FavoriteLongClickListener implements View.OnLongClickListener {
    public final FavoriteAdapter adapter;
    public final FavoriteChannel favorite;
    public final int position;

    public FavoriteLongClickListener(FavoriteAdapter adapter, FavoriteChannel favorite, int position) {
        this.adapter = adapter;
        this.favorite = favorite;
        this.position = position;

    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onLongClick(View v) {
        MenuBuilder menu = new MenuBuilder(adapter.context);
        MenuInflater inflater = new MenuInflater(adapter.context);
        inflater.inflate(R.menu.removefaverite, menu);
        MenuPopupHelper popup = new MenuPopupHelper(adapter.context, menu, v);
        popup.setForceShowIcon(true);

        menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                if (item.getItemId() == R.id.deletefav) {
                    // The database delete is given the FavoriteChannel object itself, while the
                    // removal from the list uses the index captured at bind time.
                    FaveriteDB.getInstance(adapter.context).favoriteDao().delete(favorite);
                    adapter.favorites.remove(position);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(adapter.context, "Delete Seccseful", Toast.LENGTH_SHORT).show();
                }

                // Returning false reports the selection as not consumed by this callback.
                return false;
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
            }
        });
        popup.show();
        // true consumes the long press, so releasing it doesn't also click the row.
        return true;
    }
}
