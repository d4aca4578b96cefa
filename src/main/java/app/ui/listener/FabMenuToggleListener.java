/*
 * Expands or collapses the floating button menu on MainActivity. activity.fabMenuOpen is the
 * shared state: it picks the branch and flips on each click. Opening shows the file, link and
 * settings buttons with their labels, swaps the main icon to close, and plays slide-up animations.
 * Closing hides them, restores the px icon, and plays slide-down animations on the buttons only.
 */
package app.ui.listener;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.R;

public class FabMenuToggleListener implements View.OnClickListener{

    public final MainActivity activity;

    public FabMenuToggleListener(MainActivity instance) {
       activity = instance;
    }
    @Override
    public void onClick(View v) {
        if (!activity.fabMenuOpen) {
            activity.fileFab.setVisibility(View.VISIBLE);
            activity.linkFab.setVisibility(View.VISIBLE);
            // settingsFab is shown and hidden through show and hide rather than setVisibility like
            // its siblings.
            activity.settingsFab.show();

            activity.settingsText.setVisibility(View.VISIBLE);
            activity.fileText.setVisibility(View.VISIBLE);
            activity.linkText.setVisibility(View.VISIBLE);

            activity.fabMenu.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.close));
            activity.fabMenuOpen = true;

            // setAnimation attaches each animation to run when the view is next drawn, unlike
            // startAnimation, which starts it at once; the views were made visible just above.
            activity.fabMenu.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.roted_open));
            activity.fileFab.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.up_from_bottom));
            activity.linkFab.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.up_from_bottom));
            activity.settingsFab.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.up_from_bottom));

            activity.fileText.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.up_from_bottom));
            activity.linkText.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.up_from_bottom));
            activity.settingsText.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.up_from_bottom));

        } else {

            // GONE takes the buttons and labels out of layout entirely, so they stop taking space
            // and touches.
            activity.fileFab.setVisibility(View.GONE);
            activity.linkFab.setVisibility(View.GONE);
            activity.settingsFab.hide();

            activity.settingsText.setVisibility(View.GONE);
            activity.fileText.setVisibility(View.GONE);
            activity.linkText.setVisibility(View.GONE);

            // The flag flips at once, not when the animations finish, so a quick second click
            // takes the other branch mid-animation.
            activity.fabMenuOpen = false;

            activity.fabMenu.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotedclose));
            activity.fabMenu.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.px));

            activity.fileFab.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.downbtn));
            activity.linkFab.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.downbtn));
            activity.settingsFab.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.downbtn));
        }

    }
}
