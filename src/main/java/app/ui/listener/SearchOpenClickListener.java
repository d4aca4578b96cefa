/*
 * Opens the playlist URL dialog and wires its buttons: submit calls submitPlaylistLink and then
 * installs a cancel handler that dismisses urlDialog.
 */
package app.ui.listener;

import android.view.View;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class SearchOpenClickListener implements View.OnClickListener{

    public final MainActivity activity;
    public SearchOpenClickListener(MainActivity instance) {
        activity = instance;
    }
    @Override
    public void onClick(View view) {
        activity.showM3uUrlDialog();
            // submitButton is set only after showM3uUrlDialog returns, so this replaces any submit
            // listener installed there.
            activity.submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.submitPlaylistLink();
                    // Cancel receives this handler only once submit has been clicked and
                    // submitPlaylistLink has returned.
                    activity.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.urlDialog.dismiss();
                        }
                    });
                }
            });
    }
}
