package app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

/**
 * The track selection dialog of the player controls.
 */
public final class PlayerUtils {

    /** True when the current stream has a video, audio or text track the player can play. */
    public static boolean hasSelectableTracks(Player player) {
        return selectableTrackType(player) != C.TRACK_TYPE_NONE;
    }

    /** A dialog that lets the user choose the current stream's tracks; the listener hears its dismissal. */
    public static DialogFragment createForPlayer(Player player, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.player = player;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /** The type of the first playable video, audio or text track group, or TRACK_TYPE_NONE. */
    static int selectableTrackType(Player player) {
        // Groups are taken in the player's order and the first match wins, so a stream with both
        // video and audio gives video.
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            int type = group.getType();
            // isSupported means at least one track in the group can be played. Other types, such
            // as metadata, are skipped.
            if (group.isSupported() && (type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT)) {
                return type;
            }
        }
        return C.TRACK_TYPE_NONE;
    }

    /**
     * player and onDismissListener must be set before the dialog is shown; onCreateDialog and
     * onDismiss read them.
     */
    public static class TrackSelectionDialog extends DialogFragment {
        public Player player;
        public DialogInterface.OnDismissListener onDismissListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The track type is read here, when the dialog is built, not when createForPlayer ran.
            return new TrackSelectionDialogBuilder(requireContext(), "Select track", player, selectableTrackType(player)).build();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // The fragment finishes its own dismissal before the listener hears of it.
            onDismissListener.onDismiss(dialog);
        }
    }
}
