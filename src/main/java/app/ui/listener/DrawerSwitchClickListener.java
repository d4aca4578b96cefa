/*
 * Toggles MainActivity's start-side navigation drawer: a click closes it when open and opens it
 * otherwise.
 */
package app.ui.listener;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class DrawerSwitchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public DrawerSwitchClickListener(MainActivity instance){
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        // LEFT
        DrawerLayout layout = activity.drawerLayout;
        // Same as the toggle listener: a missing drawer counts as
        // closed.
        if (layout.isDrawerOpen(GravityCompat.START)) {
            // GravityCompat.START follows layout direction, so in a right-to-left locale this is
            // the drawer on the right edge.
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }else {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
