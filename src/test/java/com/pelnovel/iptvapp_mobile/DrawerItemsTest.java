/*
 * Drives the drawer's Playlists, Check and Contact items on a started main screen and checks what
 * each one changes. Saved playlists live in AppPlaylistDB, while channels live in
 * MainActivity.database. The tests assert that a failed load leaves the channels alone and a good
 * one replaces them. openDrawerItem opens the drawer through the FAB menu and returns the latest
 * dialog. network sets the active network's transports, and row and snackbar read the playlist
 * screen.
 */
package com.pelnovel.iptvapp_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.dao.PlaylistDao;
import app.playlist.dao.PlaylistModel;

import com.google.android.material.navigation.NavigationView;
import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.Activity.PlaylistActivity;
import com.pelnovel.iptvapp_mobile.DB.AppPlaylistDB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The settings drawer's items: saved playlists, the playlist check and contacting the developer. */
public class DrawerItemsTest extends AppTest {

    @Test
    public void savedPlaylistsListLoadCopyDeleteAndBack() {
        // Two News channels pointing at /a and /b; the URL that put returns is what gets saved as
        // a playlist.
        String news = server.put("/news.m3u", "#EXTM3U\n#EXTINF:-1 group-title=\"News\",Alpha\n"
                + server.url("/a") + "\n#EXTINF:-1 group-title=\"News\",Beta\n" + server.url("/b") + "\n");
        MainActivity main = startMain();
        // A channel stored before any load, so the failed load below can be shown to keep it.
        MainActivity.database.playlistDao().insert(channel("Old", "Misc", server.url("/old")));

        PlaylistActivity screen = openPlaylists(main);
        // With no saved playlists, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nopage).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recview).getVisibility());
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());

        // Both rows are stored before the screen is reopened, because the list is read when the
        // screen starts; /gone.m3u is never put, so its link is dead.
        PlaylistDao saved = AppPlaylistDB.getInstance(app()).playlistDao();
        saved.insert(playlist("News", news));
        saved.insert(playlist("Gone", server.url("/gone.m3u")));
        screen = openPlaylists(main);
        RecyclerView list = screen.findViewById(R.id.recview);
        assertEquals(2, shownRows(list));

        // offline (a network without Wi-Fi, cellular or Ethernet): a tap only says so
        network(null);
        row(list, "News").performClick();
        idle(500);
        assertEquals("Internet connection need", snackbar(screen));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // online, a dead link: a message, the stored channels and the screen stay
        network(NetworkCapabilities.TRANSPORT_WIFI);
        row(list, "Gone").performClick();
        // Waiting until the latest dialog hides marks the end of the load attempt.
        waitFor("the load's end", () -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Invalid url please input m3u playlist", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("Old", MainActivity.database.playlistDao().getAll().get(0).channelName);

        // Copy puts the stored URL on the clipboard and confirms it with a snackbar.
        row(list, "Gone").findViewById(R.id.copy).performClick();
        idle(500);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.url("/gone.m3u"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Playlist link copy successful", snackbar(screen));

        // Delete asks first: until Yes is pressed, both playlists stay stored.
        row(list, "Gone").findViewById(R.id.delete).performClick();
        assertEquals(2, saved.getAll().size());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
        assertEquals(1, shownRows(list));
        assertEquals(1, saved.getAll().size());
        assertEquals("News", saved.getAll().get(0).playlistName);

        // online: the playlist replaces the stored channels and the main screen shows them
        row(list, "News").performClick();
        // Wi-Fi is still set from before; the screen finishes only after the load succeeds and the
        // main screen is started.
        PlaylistActivity loading = screen;
        waitFor("the main screen", loading::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Old is gone: the stored channels are exactly Alpha and Beta.
        assertEquals(2, MainActivity.database.playlistDao().getAll().size());
        // The started intent is only recorded, so the main screen is built from it to check its
        // grid.
        MainActivity shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(200);
        assertEquals(2, shownRows(shown.findViewById(R.id.channel_rv)));
    }

    @Test
    public void playlistCheckCountsOnlineDeletesOfflineAndStops() {
        // Serves a WAV body from TestMediaServer.wav(1), which the check is expected to count as
        // online.
        String good = server.put("/good.wav", TestMediaServer.wav(1));
        MainActivity main = startMain();
        // nothing stored: the check is complete at once
        AlertDialog check = openDrawerItem(main, R.id.nav_check);
        // No idle runs between the click and the asserts, so the empty case finishes within the
        // click.
        check.findViewById(R.id.check_start).performClick();
        assertEquals("Complete", text(check, R.id.check_channel));
        assertFalse(check.isShowing());

        // Two channels share the good URL and one points at an unserved path, so a full check
        // should find two online and one offline.
        MainActivity.database.playlistDao().insert(channel("Good", "News", good));
        MainActivity.database.playlistDao().insert(channel("Dead", "News", server.url("/dead")));
        MainActivity.database.playlistDao().insert(channel("Also good", "News", good));
        main.refreshChannelList();
        idle(200);
        RecyclerView grid = main.findViewById(R.id.channel_rv);
        assertEquals(3, shownRows(grid));

        // stop: the check ends with the item being probed
        check = openDrawerItem(main, R.id.nav_check);
        check.findViewById(R.id.check_start).performClick();
        // Right after Start, the total is shown and Good is the first channel probed.
        assertEquals("Total Item: 3", text(check, R.id.check_status));
        assertEquals("Good", text(check, R.id.check_channel));
        check.findViewById(R.id.check_complete).performClick();
        assertFalse(check.isShowing());
        AlertDialog stopped = check;
        // The probe already in flight still finishes and counts Good as online; the later idle
        // shows that no further channel is probed and nothing is deleted.
        waitFor("the probe in flight", () -> "Online item: 1".equals(text(stopped, R.id.check_title)));
        idle(500);
        assertEquals("Good", text(check, R.id.check_channel));
        assertEquals(3, MainActivity.database.playlistDao().getAll().size());

        // A fresh run goes to the end: three checked, two online, one offline, and the dead
        // channel is removed from the store and, after an idle, from the grid.
        check = openDrawerItem(main, R.id.nav_check);
        check.findViewById(R.id.check_start).performClick();
        assertEquals("Good", text(check, R.id.check_channel));
        AlertDialog running = check;
        waitFor("the check's end", () -> !running.isShowing());
        assertEquals("Complete", text(check, R.id.check_channel));
        assertEquals("Checking item: 3", text(check, R.id.check_subtitle));
        assertEquals("Online item: 2", text(check, R.id.check_title));
        assertEquals("Offline item: 1", text(check, R.id.check_status));
        assertEquals(2, MainActivity.database.playlistDao().getAll().size());
        idle(200);
        assertEquals(2, shownRows(grid));
    }

    @Test
    public void contactDeveloperNeedsAMessageThenOpensEmail() {
        MainActivity main = startMain();
        AlertDialog contact = openDrawerItem(main, R.id.nav_contact);
        // An empty message gives a toast and starts no activity.
        contact.findViewById(R.id.dev_send).performClick();
        assertEquals(" text box is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        ((EditText) contact.findViewById(R.id.dev_sms)).setText("The news & more");
        contact.findViewById(R.id.dev_send).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // Uri.encode turns the text into The%20news%20%26%20more, which must end the mailto data
        // after &body=.
        assertTrue(mail.getData().toString().endsWith("&body=" + Uri.encode("The news & more")));
    }

    /** Picks "Playlists" in the drawer and starts the screen it asks for. */
    private PlaylistActivity openPlaylists(MainActivity main) {
        // The drawer item starts the playlist screen; the test takes the recorded intent and
        // builds that screen itself.
        openDrawerItem(main, R.id.nav_playlists);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(PlaylistActivity.class, intent).setup().get();
    }

    /** Opens the drawer from the FAB menu, picks the item, sees the drawer close; returns the latest dialog. */
    private static AlertDialog openDrawerItem(MainActivity main, int item) {
        // The FAB menu reveals the settings button that opens the drawer; drawFrames lets the
        // slide run so the open state is reached.
        main.fabMenu.performClick();
        main.settingsFab.performClick();
        drawFrames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Picking the item closes the drawer; for items that open no dialog, the returned dialog
        // is whichever was shown last.
        nav.getMenu().performIdentifierAction(item, 0);
        drawFrames(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static PlaylistModel playlist(String name, String url) {
        PlaylistModel model = new PlaylistModel();
        model.playlistName = name;
        model.playlistUrl = url;
        return model;
    }

    /** The active network with the given transport, or with none (offline). */
    private static void network(Integer transport) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A capabilities object with no transport added reads as offline, which the test expects
        // to produce the connection message.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (transport != null) {
            shadowOf(caps).addTransportType(transport);
        }
        // Applies to the current active network, so the screen sees the change on its next check.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only attached rows are searched, by their tv1 text; contentEquals compares the
            // CharSequence directly.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv1)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String snackbar(PlaylistActivity screen) {
        // Reads the text view of the snackbar shown in the screen's window, which holds the most
        // recent message.
        TextView text = screen.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }
}
