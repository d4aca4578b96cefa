package app.ui.listener;

import android.view.View;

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
        // 8388611 is Gravity.START. The value is used both to find the drawer and to pick which
        // drawer is closed or opened.
        View drawer = layout.e(8388611);
        // A missing drawer counts as closed, so the else branch is taken and tries to open it.
        if (drawer != null ? layout.n(drawer) : false) {
            activity.drawerLayout.b(8388611);
        }else {
            activity.drawerLayout.r(8388611);
        }
    }
}
