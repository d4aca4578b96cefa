package app.ui.listener;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class DrawerToggleClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public DrawerToggleClickListener(MainActivity instance){
      activity = instance;
    }

    @Override
    public void onClick(View v) {
        // LEFT
        DrawerLayout layout = activity.drawerLayout;
        // GravityCompat.START is used both to find the drawer and to pick which
        // drawer is closed or opened.
        // A missing drawer counts as closed, so the else branch is taken and tries to open it.
        if (layout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }else {
            activity.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
