/*
 * Switches the static MainActivity.player between two values passed to g, 1 and 0, chosen by
 * whether F() returns 0, and swaps the icon between volume_up and volume_off to match.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.R;

public class VolumeToggleClickListener implements View.OnClickListener{
    public final ImageView imageView;
    public VolumeToggleClickListener(MainActivity instance, ImageView mutevolume) {
      imageView = mutevolume;
    }
    @Override
    public void onClick(View v) {
        // Only an exact 0 from F() takes this branch and calls g(1); any other value, such as 0.5,
        // calls g(0).
        if (MainActivity.player.F() == 0f) {
            MainActivity.player.g(1f);

            imageView.setImageResource(R.drawable.volume_up);
        } else {
            MainActivity.player.g(0f);
            imageView.setImageResource(R.drawable.volume_off);
        }
    }
}
