/*
 * On click, shows the playlist URL dialog and then sets its submit handler, which submits the link
 * and only then gives cancel a handler that dismisses urlDialog.
 */
package app.ui.listener;

import android.view.View;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class SearchToggleClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SearchToggleClickListener(MainActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        activity.showM3uUrlDialog();
        // This must follow showM3uUrlDialog, which this listener relies on to provide
        // submitButton.
        activity.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.submitPlaylistLink();
                // Cancel is wired only from inside the submit click.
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
