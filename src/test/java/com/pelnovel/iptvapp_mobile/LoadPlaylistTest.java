/*
 * Drives MainActivity through each way a playlist gets in: a picked file, a link typed into the
 * URL dialog, and the refresh button. After each load it checks the channel table, the category
 * list, the rows shown and the saved playlists. The activity keeps its player, channel database
 * and recycler in static fields, so what one step leaves behind is what the next step asserts
 * against. The static parsePlaylist is also called directly on another thread to pin down which
 * lines become entries and what fields they get. The helpers at the bottom read channels and saved
 * playlists back as plain strings, and answer the file picker with a temporary file.
 */
package com.pelnovel.iptvapp_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.TextView;

import app.m3u.Channel;
import app.m3u.Playlist;
import app.playlist.dao.PlaylistModel;

import c.f.a.a.h2;
import c.f.a.a.x1;

import com.google.android.exoplayer2.Player;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.DB.AppPlaylistDB;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Loading a playlist from a file, from a link, the reload, and the parsing rules under them. */
public class LoadPlaylistTest extends AppTest {
    /**
     * Three channels in two groups, with News holding two of them. Filtering on News should
     * therefore show 2 of the 3 rows.
     */
    private static final String NEWS = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",BBC\nhttp://x/bbc\n"
            + "#EXTINF:-1 group-title=\"Sport\",ESPN\nhttp://x/espn\n#EXTINF:-1 group-title=\"News\",CNN\nhttp://x/cnn\n";

    @Test
    public void fileFromTheFabAndTheAddMenuReplacesTheChannels() throws Exception {
        // A channel is started first so the later file load can be seen to stop that player, which
        // is the idle state asserted below.
        MainActivity main = mainWith(channel("Live", "News", server.putMp3("/live.mp3")));
        tap(MainActivity.channelRecycler, "Live");
        waitFor("playing", () -> ((x1) MainActivity.player).y());
        h2 playing = MainActivity.player;
        ShadowActivity shadow = shadowOf(main);
        main.fabMenu.performClick();
        main.fileFab.performClick();
        // The file FAB first asks for storage permission. The test grants it on the shadow and
        // calls the result callback by hand, after which pickFile finds the picker intent.
        assertEquals(MainActivity.storagePermissions[0], shadow.getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(MainActivity.storagePermissions);
        main.onRequestPermissionsResult(0, MainActivity.storagePermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        pickFile(shadow, "#EXTINF:-1 group-title=\"Old\",Old\nhttp://x/old\n");
        // This content has no #EXTM3U header and still loads, so a file load does not require the
        // header.
        assertEquals(List.of("Old/Old"), stored());
        assertEquals(Player.STATE_IDLE, playing.getPlaybackState());

        // A second load through the add menu replaces the table rather than appending to it: only
        // the three NEWS channels remain.
        clickPopupItem(main.addFileButton, "m3u file");
        pickFile(shadow, NEWS);
        assertEquals(List.of("BBC/News", "ESPN/Sport", "CNN/News"), stored());
        assertEquals(List.of("All channel", "Favorite", "News", "Sport"), main.categories);
        assertEquals(3, shownRows(MainActivity.channelRecycler));
        // Position 2 of the categories list is News, so only BBC and CNN stay in the list.
        main.categorySpinner.setSelection(2);
        idle(100);
        assertEquals(2, shownRows(MainActivity.channelRecycler));

        main.fileText.performClick();
        // After the file text is tapped and the picker is cancelled, the spinner is back at "All
        // channel" and all three rows show.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle(100);
        assertEquals(0, main.categorySpinner.getSelectedItemPosition());
        assertEquals(3, shownRows(MainActivity.channelRecycler));
        main.fileText.performClick();
        // A file URI with nothing behind it gives the error toast and leaves both the table and
        // the shown rows as they were.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/nowhere/list.m3u"))));
        idle(100);
        assertEquals("Invalid m3u file", ShadowToast.getTextOfLatestToast());
        assertEquals(3, stored().size());
        assertEquals(3, shownRows(MainActivity.channelRecycler));

        // from a subfolder of Download, through the downloads provider
        File inSubfolder = new File(Environment.getExternalStorageDirectory(), "Download/sub/list.m3u");
        // The file sits in a subfolder of Download and is reached only through a document URI, not
        // a file URI.
        inSubfolder.getParentFile().mkdirs();
        Files.writeString(inSubfolder.toPath(), "#EXTINF:-1 group-title=\"Kids\",Toons\nhttp://x/toons\n");
        String downloads = "com.android.providers.downloads.documents";
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = downloads;
        // Registering a ResolveInfo with the downloads authority for PROVIDER_INTERFACE makes that
        // authority count as a documents provider, which DocumentsContract checks before treating
        // the URI as a document.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        // The document id is "raw:" plus the absolute path, the form the downloads provider uses
        // for such files.
        Uri document = DocumentsContract.buildDocumentUri(downloads, "raw:" + inSubfolder.getPath());
        // A stub cursor for queries on this URI: it has one row, every column maps to index 0, and
        // every string read returns the file's name.
        shadowOf(main.getContentResolver()).setCursor(document, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return inSubfolder.getName();
            }

            @Override
            public void close() {
            }
        });
        main.fileText.performClick();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(document));
        idle(100);
        // The subfolder file replaces the NEWS channels, leaving only its one Kids channel.
        assertEquals(List.of("Toons/Kids"), stored());
    }

    @Test
    public void linkFromTheAddMenuAndTheFabReplacesTheChannelsAndSavesThePlaylist() {
        // The server returns the full URL for the path it now serves.
        String link = server.put("/news.m3u", NEWS);
        MainActivity main = startMain();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // a clip without text leaves the field empty
        clipboard.setPrimaryClip(ClipData.newIntent("app", new Intent()));
        clickPopupItem(main.addFileButton, "m3u url");
        assertEquals("", main.linkInput.getText().toString());
        main.cancelButton.performClick();
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        clickPopupItem(main.addFileButton, "m3u url");
        assertEquals(link, main.linkInput.getText().toString());
        // The empty link is reported first. With a link but no name, the name error shows and the
        // dialog stays open until both are given.
        main.linkInput.setText("");
        main.submitButton.performClick();
        assertEquals("input m3u Playlist link", String.valueOf(main.linkLayout.getError()));
        main.linkInput.setText(link);
        main.submitButton.performClick();
        assertEquals("input any name", String.valueOf(main.nameLayout.getError()));
        assertTrue(main.urlDialog.isShowing());
        main.nameInput.setText("My news");
        main.submitButton.performClick();
        assertFalse(main.urlDialog.isShowing());
        // The link is loaded off the main thread, so the test polls the table until the three
        // channels arrive.
        waitFor("the channels", () -> stored().size() == 3);
        idle(100);
        assertEquals(List.of("All channel", "Favorite", "News", "Sport"), main.categories);
        assertEquals(3, shownRows(MainActivity.channelRecycler));
        assertEquals(List.of("My news"), savedPlaylists());
        // The link is kept under "loadurl" in the "relod" preferences. This is the same link the
        // refresh button loads again in the next test.
        assertEquals(link, main.getSharedPreferences("relod", 0).getString("loadurl", null));

        main.fabMenu.performClick();
        main.linkFab.performClick();
        // This path was never put on the server, so the download fails; the toast shows and the
        // three stored channels stay.
        main.linkInput.setText(server.url("/gone.m3u"));
        main.nameInput.setText("Gone");
        ShadowToast.reset();
        main.submitButton.performClick();
        waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid url please input m3u playlist", latestToast());
        assertEquals(3, stored().size());
        // Refresh still loads "My news" after the failed link. The saved list still holds only
        // that name, so neither the failed link nor the reload added a playlist.
        main.refreshButton.performClick();
        // The reload shows a dialog while it runs, so its closing marks the end of the load.
        waitFor("the reload", () -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(List.of("My news"), savedPlaylists());
    }

    @Test
    public void refreshLoadsTheRememberedLinkAgain() {
        MainActivity main = startMain();
        // With no link loaded yet, refresh only shows this toast.
        main.refreshButton.performClick();
        assertEquals("playlist url not found . this function only work Playlist URL", latestToast());

        String link = server.put("/list.m3u", NEWS);
        main.fabMenu.performClick();
        main.linkText.performClick();
        main.linkInput.setText(link);
        main.nameInput.setText("Mine");
        main.submitButton.performClick();
        waitFor("the channels", () -> stored().size() == 3);
        // The same path now serves different content, so refresh shows whether the link is fetched
        // again.
        server.put("/list.m3u", "#EXTINF:-1 group-title=\"Kids\",Toons\nhttp://x/toons\n");
        main.refreshButton.performClick();
        waitFor("the reloaded channels", () -> stored().equals(List.of("Toons/Kids")));
        idle(100);
        assertEquals(List.of("All channel", "Favorite", "Kids"), main.categories);
        assertEquals(1, shownRows(MainActivity.channelRecycler));
        // The reload replaces the channels but neither adds nor renames the saved playlist.
        assertEquals(List.of("Mine"), savedPlaylists());
    }

    /** The line rules, on the download task's thread as a link load runs them. */
    @Test
    public void parsingRules() throws Exception {
        startMain();
        ShadowToast.reset();
        String text = "#EXTM3U url-tvg=\"http://x/epg.xml\" tvg-shift=\"2\"\n"
                + "http://x/stray\n"
                + "#EXTINF:-1 tvg-logo=\"http://x/a.png\" group-title=\"News, World\" type=\"stream\","
                + " BBC, One \n"
                + "http://x/first\n# comment\n=skip\n*skip\n\n  http://x/last  \n"
                + "#EXTINF:30,Short\nhttp://x/short\n#EXTINF:-1,No url\n";
        // supplyAsync runs the parse on another thread, as a link load does. A toast posted from
        // there only shows after the main looper idles.
        Playlist playlist = CompletableFuture.supplyAsync(() -> MainActivity.parsePlaylist(
                new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)))).get();
        idle(100);
        // The text mixes in lines that are not entries. Parsing still returns a playlist, and it
        // also posts this toast.
        assertEquals("Invalid m3u playlist file", ShadowToast.getTextOfLatestToast());
        // Both attributes on the #EXTM3U line are kept, with their quotes stripped.
        assertEquals("{url-tvg=http://x/epg.xml, tvg-shift=2}", playlist.header.attributes.toString());
        // The three entries are BBC, Short and the final "No url" entry.
        assertEquals(3, playlist.entries.size());
        Channel bbc = playlist.entries.get(0);
        assertEquals(List.of("BBC, One", "-1", "http://x/a.png", "News, World", "stream", "http://x/last"),
                List.of(bbc.channelName, "" + bbc.duration, bbc.logoUrl, bbc.groupTitle, bbc.type, bbc.streamUrl));
        Channel shortOne = playlist.entries.get(1);
        assertEquals(List.of("Short", "30", "http://x/short"),
                List.of(shortOne.channelName, "" + shortOne.duration, shortOne.streamUrl));
        // An #EXTINF without group-title leaves groupTitle null rather than empty.
        assertNull(shortOne.groupTitle);
        // An #EXTINF at the end with no URL after it still becomes an entry, with a null stream
        // URL.
        assertNull(playlist.entries.get(2).streamUrl);
    }

    /**
     * Reads the text out of the toast's own view. It is used for toasts whose message sits in a
     * layout's text view, which getTextOfLatestToast does not cover.
     */
    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    /**
     * Names of the saved playlists, in the order the DAO returns them.
     */
    private static List<String> savedPlaylists() {
        List<String> names = new ArrayList<>();
        for (PlaylistModel p : AppPlaylistDB.getInstance(app()).playlistDao().getAll()) {
            names.add(p.playlistName);
        }
        return names;
    }

    /**
     * Requires that the last tap started a GET_CONTENT picker. It answers that picker with a file
     * URI for a temporary file holding the given text, then idles so the load can finish.
     */
    private void pickFile(ShadowActivity shadow, String text) throws Exception {
        File file = File.createTempFile("list", ".m3u");
        Files.writeString(file.toPath(), text);
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle(100);
    }

    /**
     * Each stored channel as "name/group", in the order the DAO returns them. A channel without a
     * group shows as "name/null".
     */
    private static List<String> stored() {
        List<String> names = new ArrayList<>();
        for (Channel c : MainActivity.database.playlistDao().getAll()) {
            names.add(c.channelName + "/" + c.groupTitle);
        }
        return names;
    }
}
