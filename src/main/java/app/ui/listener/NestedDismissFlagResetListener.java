package app.ui.listener;

import android.content.DialogInterface;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

/**
 * Listener that clears the {@code trackDialogShown} flag when the
 * dialog is dismissed.
 */
public final class NestedDismissFlagResetListener implements DialogInterface.OnDismissListener {

    /**
     * Owner of this listener; the shared {@code trackDialogShown} flag is
     * reached through its enclosing instances inside {@code MainActivity}.
     */
    public final MainActivity.DialogSection.SectionItem owner;

    /**
     * Constructs a listener bound to the supplied owner.
     *
     * @param owner the owner whose activity holds the {@code trackDialogShown} flag
     *              to be reset when the dialog is dismissed
     */
    public NestedDismissFlagResetListener(MainActivity.DialogSection.SectionItem owner) {
        // The owner is kept only so the flag can be reached when the dialog is dismissed.
        this.owner = owner;
    }

    /**
     * Called when the associated dialog is dismissed.
     *
     * <p>Clears the shared {@code trackDialogShown} flag.</p>
     *
     * @param dialogInterface the dialog that was dismissed
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Reset trackDialogShown
        owner.parent.outer.trackDialogShown = false;
    }
}
