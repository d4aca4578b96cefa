package app.ui.listener;

import android.view.View;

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
        // Same as the toggle listener: 8388611 is Gravity.START, and a missing drawer counts as
        // closed.
        if (layout.isDrawerOpen(8388611)) {
            activity.drawerLayout.closeDrawer(8388611);
        }else {
            activity.drawerLayout.openDrawer(8388611);
        }
    }
}
