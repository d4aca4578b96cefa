/*
 * Plays channels from the list, favourites, and a single link from the settings menu against the
 * local test media server. It then checks the transport buttons, mute, the fullscreen strip, the
 * track dialog, picture-in-picture, the floating overlay service and Back handling. Assertions
 * read both the visibility of views and MainActivity's static player. The overlay test reads
 * FloatingService's static window view and player in the same way. Helpers at the bottom wait for
 * playback and collect the dialog fragments, the controls hidden in picture-in-picture, and the
 * windows the window manager holds.
 */
package com.pelnovel.iptvapp_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.dao.FavoriteChannel;

import c.f.a.a.h2;
import c.f.a.a.x1;

import com.google.android.exoplayer2.Player;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.DB.FaveriteDB;
import com.pelnovel.iptvapp_mobile.FloatingVideo.FloatingService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Playing channels, favourites and a single link; the player controls, floating and Back. */
public class PlayingTest extends AppTest {

    @Test
    public void channelPlaysWithItsControlsAndTheFullscreenStrip() {
        // ESPN is served as a WAV so that, later in fullscreen, its audio track is listed by the
        // track dialog.
        MainActivity main = mainWith(channel("BBC News", "News", server.putMp3("/bbc.mp3")),
                channel("ESPN", "Sports", server.put("/espn.wav", TestMediaServer.wav(1))));
        tap(MainActivity.channelRecycler, "BBC News");
        assertEquals("BBC News", nowShowing(main));
        waitPlaying(main);

        // Pausing first keeps the value read by e0() still while the seek buttons are checked.
        main.pauseButton.performClick();
        assertFalse(MainActivity.player.q());
        long at = MainActivity.player.e0();
        // Each forward tap adds exactly 10,000 and each rewind subtracts 10,000. For example, from
        // 3,200 forward gives 13,200, the loop rewinds once to 3,200, and the last rewind stops at
        // 0 rather than -6,800.
        main.forwardButton.performClick();
        assertEquals(at + 10_000, MainActivity.player.e0());
        for (at += 10_000; at >= 10_000; at -= 10_000) {
            main.rewindButton.performClick();
            assertEquals(at - 10_000, MainActivity.player.e0());
        }
        main.rewindButton.performClick();
        assertEquals(0, MainActivity.player.e0());
        main.playButton.performClick();
        waitFor("playing again", () -> ((x1) MainActivity.player).y());

        ImageView mute = main.findViewById(R.id.mute);
        // The first tap sets F() to 0 and shows the volume_off icon; a second tap restores 1 and
        // volume_up.
        mute.performClick();
        assertEquals(0f, MainActivity.player.F(), 0);
        assertEquals(R.drawable.volume_off, shadowOf(mute.getDrawable()).getCreatedFromResId());
        mute.performClick();
        assertEquals(1f, MainActivity.player.F(), 0);
        assertEquals(R.drawable.volume_up, shadowOf(mute.getDrawable()).getCreatedFromResId());

        main.playerView.findViewById(R.id.fullscreen).performClick();
        // Fullscreen only requests landscape. rotate then applies the landscape configuration,
        // where the channel list is hidden and the strip takes its place.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        rotate("land");
        RecyclerView strip = main.findViewById(R.id.recycle_fullScreen);
        assertEquals(View.GONE, MainActivity.channelRecycler.getVisibility());
        tap(strip, "ESPN");
        assertEquals("ESPN", nowShowing(main));
        // Picking from the strip switches the channel and shows the loading indicator until the
        // new stream plays.
        assertEquals(View.VISIBLE, main.loadingIndicator.getVisibility());
        // a WAV, whose audio track Robolectric can play: the track dialog lists it
        waitFor("the tracks", () -> !MainActivity.player.getCurrentTracks().isEmpty());
        trackDialogOpensOnceThenAgain(main);
        // Tapping fullscreen again in landscape requests portrait and swaps the list and the strip
        // back.
        main.playerView.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(View.VISIBLE, MainActivity.channelRecycler.getVisibility());
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void favouriteThatFailsShowsTheErrorViewAndThePlayButton() {
        MainActivity main = mainWith(channel("BBC News", "News", server.putMp3("/bbc.mp3")));
        // A favourite whose link was never put on the server. It is inserted straight into the
        // favourites database so the Favorite category lists it.
        FavoriteChannel gone = new FavoriteChannel();
        gone.channelName = "Gone";
        gone.channelLink = server.url("/gone.mp3");
        FaveriteDB.getInstance(main).favoriteDao().insert(gone);
        main.categorySpinner.performClick();
        pick("Favorite");
        tap(MainActivity.channelRecycler, "Gone");
        assertEquals("Gone", nowShowing(main));
        // A failed stream shows the error view, hides the spinner and offers the play button
        // instead of pause.
        waitFor("the error view", () -> main.findViewById(R.id.myToast).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.loadingIndicator.getVisibility());
        assertEquals(View.VISIBLE, main.playButton.getVisibility());
        assertNotEquals(View.VISIBLE, main.pauseButton.getVisibility());
    }

    @Test
    public void networkStreamingPrefillsTheClipboardNeedsALinkAndPlaysIt() {
        String link = server.putMp3("/live.mp3");
        MainActivity main = startMain();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // a clip without text leaves the field empty
        clipboard.setPrimaryClip(ClipData.newIntent("app", new Intent()));
        clickPopupItem(main.settingsMenuButton, "network streaming");
        assertEquals("", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.link)).getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        clickPopupItem(main.settingsMenuButton, "network streaming");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView input = dialog.findViewById(R.id.link);
        assertEquals(link, input.getText().toString());
        input.setText("");
        dialog.findViewById(R.id.submitBtn).performClick();
        // The empty link error, including its trailing space in the message.
        assertEquals("input m3u8 link ", ((TextInputLayout) dialog.findViewById(R.id.linklay)).getError().toString());
        input.setText(link);
        dialog.findViewById(R.id.submitBtn).performClick();
        assertFalse(dialog.isShowing());
        // A played link has no channel name, so the title reads "Network Streaming".
        assertEquals("Network Streaming", nowShowing(main));
        waitPlaying(main);
    }

    @Test
    public void castIconEntersPictureInPictureElseFloatsTheLinkInAnOverlay() {
        String link = server.putMp3("/bbc.mp3");
        MainActivity main = mainWith(channel("BBC News", "News", link));
        tap(MainActivity.channelRecycler, "BBC News");
        waitPlaying(main);
        // When the device has the picture-in-picture feature, the cast button enters that mode and
        // starts no service.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        main.castButton.performClick();
        assertTrue(main.isInPictureInPictureMode());
        assertNull(shadowOf(main).getNextStartedService());

        // Without the feature and without overlay permission, the button only opens the overlay
        // settings screen for this package.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false);
        main.castButton.performClick();
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:" + main.getPackageName(), ask.getDataString());
        assertNull(shadowOf(main).getNextStartedService());
        // Once overlays are allowed, the button starts FloatingService and leaves the main player
        // idle.
        ShadowSettings.setCanDrawOverlays(true);
        main.castButton.performClick();
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(FloatingService.class.getName(), start.getComponent().getClassName());
        assertEquals(Player.STATE_IDLE, MainActivity.player.getPlaybackState());

        // The recorded start intent is fed to a built service, which adds the overlay window and
        // plays from that intent.
        Robolectric.buildService(FloatingService.class, start).create().startCommand(0, 1);
        View popup = FloatingService.floatingView;
        assertTrue(windows().contains(popup));
        waitFor("the overlay playing", () -> ((x1) FloatingService.player).y());
        // The overlay plays the same link the activity had, so the intent carries it.
        assertEquals(link, FloatingService.player.getCurrentMediaItem().localConfiguration.uri.toString());
        View handle = popup.findViewById(R.id.videoplay);
        // A drag from (300,300) to (350,330) moves the window by (+50,+30) and lands it at
        // (250,230). The window was therefore placed at (200,200).
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 350, 330, 0));
        WindowManager.LayoutParams position = (WindowManager.LayoutParams) popup.getLayoutParams();
        assertEquals(250, position.x);
        assertEquals(230, position.y);
        h2 floating = FloatingService.player;
        // Close removes the window, clears the static player and leaves the released player idle.
        popup.findViewById(R.id.close).performClick();
        assertFalse(windows().contains(popup));
        assertNull(FloatingService.player);
        assertEquals(Player.STATE_IDLE, floating.getPlaybackState());

        // the service ending while its window shows closes the window and releases the player
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class, start).create().startCommand(0, 2);
        popup = FloatingService.floatingView;
        floating = FloatingService.player;
        service.destroy();
        assertFalse(windows().contains(popup));
        assertEquals(Player.STATE_IDLE, floating.getPlaybackState());
    }

    @Test
    public void leavingWhilePlayingEntersPictureInPictureWhichHidesTheControls() {
        MainActivity main = mainWith(channel("BBC News", "News", server.putMp3("/bbc.mp3")));
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        tap(MainActivity.channelRecycler, "BBC News");
        waitPlaying(main);
        // While paused, leaving the app does not enter picture-in-picture; once playing again, it
        // does.
        main.pauseButton.performClick();
        mainController.userLeaving();
        assertFalse(main.isInPictureInPictureMode());
        main.playButton.performClick();
        waitFor("playing again", () -> ((x1) MainActivity.player).y());
        mainController.userLeaving();
        assertTrue(main.isInPictureInPictureMode());

        // The system reports the mode change to the activity.
        main.onPictureInPictureModeChanged(true, main.getResources().getConfiguration());
        idle(500);
        // In picture-in-picture every control is hidden, either itself or through a parent; after
        // leaving the mode each one is VISIBLE again.
        for (View control : controls(main)) {
            assertFalse(control.toString(), control.isShown());
        }
        main.onPictureInPictureModeChanged(false, main.getResources().getConfiguration());
        idle(500);
        for (View control : controls(main)) {
            assertEquals(View.VISIBLE, control.getVisibility());
        }
    }

    @Test
    public void backAsksBeforeClosingInPortraitAndLeavesFullscreenInLandscape() {
        MainActivity main = mainWith(channel("BBC News", "News", server.putMp3("/bbc.mp3")));
        tap(MainActivity.channelRecycler, "BBC News");
        // In portrait, Back asks first. No closes the dialog and keeps the activity.
        main.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.findViewById(R.id.No).performClick();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        main.playerView.findViewById(R.id.fullscreen).performClick();
        rotate("land");
        // In landscape, Back leaves fullscreen without asking, restoring portrait and the channel
        // list.
        main.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertEquals(View.VISIBLE, MainActivity.channelRecycler.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recycle_fullScreen).getVisibility());
        rotate("port");
        main.onBackPressed();
        // Back in portrait again, and Yes finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
        assertTrue(main.isFinishing());
    }

    /** The track dialog opens once however often the button is tapped, and again once dismissed. */
    private static void trackDialogOpensOnceThenAgain(MainActivity main) {
        // Two taps in a row must still leave a single dialog fragment.
        main.trackSelectionButton.performClick();
        main.trackSelectionButton.performClick();
        idle(100);
        assertEquals(1, trackDialogs(main).size());
        trackDialogs(main).get(0).dismiss();
        idle(100);
        assertEquals(0, trackDialogs(main).size());
        main.trackSelectionButton.performClick();
        idle(100);
        assertEquals(1, trackDialogs(main).size());
    }

    /**
     * Counts every DialogFragment the support fragment manager holds, which in these tests is the
     * track dialog.
     */
    private static List<DialogFragment> trackDialogs(MainActivity main) {
        List<DialogFragment> dialogs = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                dialogs.add((DialogFragment) fragment);
            }
        }
        return dialogs;
    }

    /**
     * The title view shows the channel, favourite or link now loaded.
     */
    private static String nowShowing(MainActivity main) {
        return ((TextView) main.findViewById(R.id.nameTv)).getText().toString();
    }

    /** Waits until the stream plays: the pause button shows, the spinner and the play button are hidden. */
    private static void waitPlaying(MainActivity main) {
        waitFor("playing", () -> ((x1) MainActivity.player).y());
        assertEquals(View.GONE, main.loadingIndicator.getVisibility());
        assertNotEquals(View.VISIBLE, main.playButton.getVisibility());
        assertEquals(View.VISIBLE, main.pauseButton.getVisibility());
        // The error view stays hidden, unlike in the failing-favourite test.
        assertEquals(View.GONE, main.findViewById(R.id.myToast).getVisibility());
    }

    /**
     * The views that picture-in-picture hides and leaving it shows again.
     */
    private static List<View> controls(MainActivity main) {
        return List.of(MainActivity.channelRecycler, main.fabMenu, main.searchLayout, MainActivity.channelNameLayout,
                main.castButton, main.trackSelectionButton, main.pauseButton, main.findViewById(R.id.control_lay),
                main.forwardButton, main.rewindButton);
    }

    /**
     * Views currently added through the window manager. The overlay shows exactly while its view
     * is in this list.
     */
    private static List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }
}
