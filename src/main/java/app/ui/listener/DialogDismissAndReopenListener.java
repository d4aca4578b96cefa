/*
 * Closes the current dialog and opens the playlist URL dialog, then wires its buttons. Submit
 * calls submitPlaylistLink and only then attaches a cancel handler that dismisses urlDialog.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class DialogDismissAndReopenListener implements View.OnClickListener{

    public final MainActivity activity;
    public final AlertDialog dialog;
    public DialogDismissAndReopenListener(MainActivity instance, AlertDialog dig) {
        activity = instance;
        dialog = dig;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showM3uUrlDialog();
        // submitButton is read after showM3uUrlDialog returns, so this listener replaces any
        // submit handler set there.
        activity.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.submitPlaylistLink();
                // Cancel gets this handler only inside the submit click, after submitPlaylistLink
                // returns.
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
