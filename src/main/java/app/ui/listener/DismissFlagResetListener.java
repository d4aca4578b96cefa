package app.ui.listener;

import android.content.DialogInterface;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

/**
 * Listener that resets the trackDialogShown flag when the dialog is dismissed.
 */
public final class DismissFlagResetListener implements DialogInterface.OnDismissListener {
    /**
     * The flag is reached through owner.outer, so the owner must keep its activity for the whole
     * life of the dialog.
     */
    public final MainActivity.TrackDialogOwner owner;
    public DismissFlagResetListener(MainActivity.TrackDialogOwner owner) {
        this.owner = owner;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Clearing the flag on any dismissal lets the next request show the track dialog again.
        owner.outer.trackDialogShown = false;
    }
}
