/*
 * Robolectric screen tests that drive the app through clicks, raw touch events and shadows, then
 * check visibility, grid contents, toasts, dialogs and the intents the activities start. Setup
 * helpers such as mainWith, startMain, channel, server, pick, idle and rotate come from the base
 * class AppTest. Several checks read static fields of MainActivity (channelRecycler,
 * notFoundLayout, database, player), so the grid and the stores are read outside any activity
 * instance. The private helpers at the end turn views into plain values: names lists the visible
 * rows, page finds a slide by its title, dots encodes the indicator images, and toast reads the
 * custom toast view.
 */
package com.pelnovel.iptvapp_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.m3u.Channel;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.Activity.SlideActivity;
import com.pelnovel.iptvapp_mobile.DB.FaveriteDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The intro, the channel grid with its categories and search, the long-press, settings and FAB menus. */
public class ScreenTest extends AppTest {

    @Test
    public void firstLaunchShowsFourSlidesThenStartOpensMain() {
        // The package's launcher intent must resolve to SlideActivity, so the intro is the entry
        // point on a fresh install.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SlideActivity.class.getName(), launch.getComponent().getClassName());
        SlideActivity slides = Robolectric.buildActivity(SlideActivity.class, launch).setup().get();
        idle(100);
        ViewPager pager = slides.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Slides are found by title among the pager's current child views rather than by index,
        // and page throws an AssertionError when no child has that title.
        View welcome = page(pager, "Welcome");
        assertEquals(View.GONE, welcome.findViewById(R.id.preview).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.start).getVisibility());
        // "1000" means only the first dot uses the checkdot drawable, which is how dots encodes
        // it.
        assertEquals("1000", dots(welcome));
        welcome.findViewById(R.id.next).performClick();
        idle(500);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("1100", dots(page(pager, "App feature")));
        // Preview on the second slide goes back one page, from index 1 to 0.
        page(pager, "App feature").findViewById(R.id.preview).performClick();
        idle(500);
        assertEquals(0, pager.getCurrentItem());
        // Three Next clicks, starting from index 0, reach index 3, the last of the four slides.
        String[] titles = {"Welcome", "App feature", "How to use"};
        for (String title : titles) {
            page(pager, title).findViewById(R.id.next).performClick();
            idle(500);
        }
        View last = page(pager, "Copyright Disclaimer");
        assertEquals(3, pager.getCurrentItem());
        assertEquals("1111", dots(last));
        assertEquals(View.GONE, last.findViewById(R.id.next).getVisibility());
        last.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(slides).getNextStartedActivity().getComponent().getClassName());
        assertTrue(slides.isFinishing());

        // The second run uses the same launch intent but goes straight to MainActivity and
        // finishes, so the start click on the first run left state behind that skips the intro.
        SlideActivity again = Robolectric.buildActivity(SlideActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void spinnerListsEachGroupOnceAndShowsItsChannelsInFiveColumns() {
        // The channel with a null group adds no spinner entry, yet it still appears under "All
        // channel", which is why the grid shows 4 rows while only News and Sports follow the two
        // fixed entries.
        MainActivity main = mainWith(channel("BBC News", "News", server.url("a")), channel("CNN", "News", server.url("b")),
                channel("ESPN", "Sports", server.url("c")), channel("Loose", null, server.url("d")));
        List<String> categories = new ArrayList<>();
        for (int i = 0; i < main.categorySpinner.getCount(); i++) {
            categories.add((String) main.categorySpinner.getItemAtPosition(i));
        }
        // Two News channels give one "News" entry, so groups are listed once each, in the order
        // they first appear.
        assertEquals(List.of("All channel", "Favorite", "News", "Sports"), categories);
        assertEquals(4, names(MainActivity.channelRecycler).size());
        assertEquals("Total item 4", toast());
        assertEquals(5, ((GridLayoutManager) MainActivity.channelRecycler.getLayoutManager()).getSpanCount());

        main.categorySpinner.performClick();
        pick("News");
        assertEquals(List.of("BBC News", "CNN"), names(MainActivity.channelRecycler));
        assertEquals("Total item 2", toast());
        assertEquals(View.VISIBLE, MainActivity.channelRecycler.getVisibility());
        assertEquals(View.GONE, main.noNetworkCard.getVisibility());
    }

    @Test
    public void emptyListFavouritesAndNetworkShowTheirNotices() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes noNetworkCard visible later in this test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = startMain();
        // With no channels the grid is hidden and the not-found layout shows instead.
        assertEquals(View.VISIBLE, MainActivity.notFoundLayout.getVisibility());
        assertEquals(View.GONE, MainActivity.channelRecycler.getVisibility());
        AlertDialog copyright = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(copyright.isShowing());
        copyright.findViewById(R.id.yes).performClick();
        assertFalse(copyright.isShowing());

        main.categorySpinner.performClick();
        pick("Favorite");
        // The empty Favorite category changes the not-found text and toasts a count of 0.
        assertEquals("Favorite item not found", main.notFoundText.getText().toString());
        assertEquals("Total item 0", toast());

        assertEquals(View.VISIBLE, main.noNetworkCard.getVisibility());
        main.noNetworkCloseIcon.performClick();
        assertEquals(View.GONE, main.noNetworkCard.getVisibility());
    }

    @Test
    public void searchNarrowsTheGridAndClearingShowsAllAgain() {
        MainActivity main = mainWith(channel("BBC News", "News", server.url("a")),
                channel("Sky news", "News", server.url("b")), channel("ESPN", "Sports", server.url("c")));
        // "NEWS" matches "BBC News" and "Sky news", so matching ignores case and finds the text
        // anywhere in the name.
        main.searchView.setQuery("NEWS", false);
        idle(100);
        assertEquals(List.of("BBC News", "Sky news"), names(MainActivity.channelRecycler));
        main.searchView.setQuery("nothing like it", false);
        idle(100);
        // names also returns an empty list when the grid is hidden, so this check holds whether
        // the grid empties or hides.
        assertEquals(List.of(), names(MainActivity.channelRecycler));
        main.searchView.setQuery("", false);
        idle(100);
        // Clearing the query restores every channel in its original order.
        assertEquals(List.of("BBC News", "Sky news", "ESPN"), names(MainActivity.channelRecycler));
    }

    @Test
    public void longPressAddsFavouriteDeletesAndSharesAChannel() {
        String link = server.url("a");
        MainActivity main = mainWith(channel("BBC News", "News", link), channel("ESPN", "Sports", server.url("b")));
        longPress(MainActivity.channelRecycler, "BBC News");
        pick("add to favorite");
        longPress(MainActivity.channelRecycler, "BBC News");
        pick("share");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share action starts a chooser, and the wrapped SEND intent carries both the channel
        // name and its stream link in EXTRA_TEXT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("BBC News"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        longPress(MainActivity.channelRecycler, "ESPN");
        pick("delete");
        assertEquals(List.of("BBC News"), names(MainActivity.channelRecycler));
        // Delete removes the row from the playlist database as well as from the grid.
        assertEquals(1, MainActivity.database.playlistDao().getAll().size());
        // Typing and then clearing a query rebuilds the grid from the list search filters over, so
        // this shows the deleted channel is gone from that list too.
        main.searchView.setQuery("e", false);
        main.searchView.setQuery("", false);
        idle(100);
        assertEquals(List.of("BBC News"), names(MainActivity.channelRecycler));

        main.categorySpinner.performClick();
        pick("Favorite");
        // BBC News was favourited by the first long press, so the Favorite category lists only it.
        assertEquals(List.of("BBC News"), names(MainActivity.channelRecycler));
        longPress(MainActivity.channelRecycler, "BBC News");
        pick("remove from favorite");
        assertEquals(List.of(), names(MainActivity.channelRecycler));
        assertTrue(FaveriteDB.getInstance(main).favoriteDao().getAll().isEmpty());
        // no long press played the row it was on
        assertNull(MainActivity.player.getCurrentMediaItem());
    }

    @Test
    public void longPressInTheFullscreenStripAddsAFavouriteAndDeletes() {
        MainActivity main = mainWith(channel("BBC News", "News", server.url("a")), channel("ESPN", "Sports", server.url("b")));
        // A plain click on the first row, then the fullscreen button, brings up the
        // recycle_fullScreen strip, which lists the same channels as the grid.
        MainActivity.channelRecycler.getChildAt(0).findViewById(R.id.layout).performClick();
        main.playerView.findViewById(R.id.fullscreen).performClick();
        idle(100);
        RecyclerView strip = main.findViewById(R.id.recycle_fullScreen);
        assertEquals(List.of("BBC News", "ESPN"), names(strip));
        longPress(strip, "ESPN");
        pick("add to favorite");
        longPress(strip, "ESPN");
        pick("delete");
        assertEquals(List.of("BBC News"), names(strip));
        assertEquals(1, MainActivity.database.playlistDao().getAll().size());
        // Deleting ESPN in the strip leaves its favourite row in FaveriteDB, so delete does not
        // touch favourites.
        assertEquals("ESPN", FaveriteDB.getInstance(main).favoriteDao().getAll().get(0).channelName);
        // nameTv still names the channel whose row was clicked, so deleting another row leaves the
        // playing channel as it was.
        assertEquals("BBC News", ((TextView) main.findViewById(R.id.nameTv)).getText().toString());

        // back in the grid, a search doesn't bring the deleted channel back
        rotate("land");
        main.playerView.findViewById(R.id.fullscreen).performClick();
        rotate("port");
        main.searchView.setQuery("e", false);
        main.searchView.setQuery("", false);
        idle(100);
        assertEquals(List.of("BBC News"), names(MainActivity.channelRecycler));
    }

    @Test
    public void settingsMenuDeletesThePlaylistOnYesAndSendsABugReport() {
        MainActivity main = mainWith(channel("BBC News", "News", server.url("a")));
        main.settingsMenuButton.performClick();
        pick("delete playlist");
        // No leaves the playlist alone; only yes, further down, empties the grid and the database
        // and shows the not-found layout.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.No).performClick();
        idle(100);
        assertEquals(List.of("BBC News"), names(MainActivity.channelRecycler));
        main.settingsMenuButton.performClick();
        pick("delete playlist");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
        idle(100);
        assertEquals(List.of(), names(MainActivity.channelRecycler));
        assertTrue(MainActivity.database.playlistDao().getAll().isEmpty());
        assertEquals(View.VISIBLE, MainActivity.notFoundLayout.getVisibility());

        main.settingsMenuButton.performClick();
        pick("bug report");
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        report.findViewById(R.id.ok).performClick();
        // The expected text keeps its leading space, exactly as the app writes it, and no activity
        // is started while the box is empty.
        assertEquals(" text box is empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        ((TextView) report.findViewById(R.id.bug_sms)).setText("the grid is empty");
        report.findViewById(R.id.ok).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The report text travels in the mailto URI, percent-encoded, so each space shows as %20.
        assertTrue(mail.getData().toString().contains("the%20grid%20is%20empty"));
    }

    @Test
    public void fabMenuTogglesItsButtonsAndSettingsTogglesTheDrawer() {
        MainActivity main = startMain();
        View[] items = {main.fileFab, main.linkFab, main.settingsFab, main.fileText, main.linkText, main.settingsText};
        // One press on the FAB menu shows all six buttons and labels; a second press at the end
        // hides them all again.
        main.fabMenu.performClick();
        idle(500);
        for (View item : items) {
            assertEquals(View.VISIBLE, item.getVisibility());
        }
        // The settings button toggles the drawer on the start side, and its text label opens it as
        // well.
        main.settingsFab.performClick();
        drawFrames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.settingsFab.performClick();
        drawFrames(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.settingsText.performClick();
        drawFrames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.fabMenu.performClick();
        idle(500);
        for (View item : items) {
            assertEquals(View.GONE, item.getVisibility());
        }
    }

    /** The names the grid shows. */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // A grid that is not VISIBLE counts as empty, so callers see one result for a hidden grid
        // and a grid with no rows.
        if (grid.getVisibility() != View.VISIBLE) {
            return names;
        }
        // Only the first shownRows children are read, in child order, so rows that are not bound
        // as children are left out.
        for (int i = 0, rows = shownRows(grid); i < rows; i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.channel_name)).getText().toString());
        }
        return names;
    }

    /** Holds a finger on the row for the long-press time, then lifts it. */
    private static void longPress(RecyclerView grid, String name) {
        View row = channelRow(grid, name).findViewById(R.id.layout);
        // Both events land at (1,1) with down time 0; they only need to reach the row's own touch
        // handling.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Waiting 100 ms past the platform long-press timeout lets the long-press callback fire
        // before the finger lifts; lifting sooner would count as a tap.
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // The extra idle lets whatever the long press posted, such as its menu, appear before the
        // caller picks an item.
        idle(100);
    }

    private static String toast() {
        // Reads R.id.text from the toast's custom view, so this works only for toasts built with
        // such a view; the plain-text toast in the bug-report test is read with
        // getTextOfLatestToast instead.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    private static View page(ViewPager pager, String title) {
        // Only the children the pager currently holds are searched.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (title.equals(((TextView) page.findViewById(R.id.title)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** The page's dots, 1 for a filled one. */
    private static String dots(View page) {
        StringBuilder dots = new StringBuilder();
        for (int id : new int[]{R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4}) {
            ImageView dot = page.findViewById(id);
            // A dot counts as filled when its drawable was created from R.drawable.checkdot; the
            // second slide, for example, gives "1100".
            dots.append(shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.checkdot ? "1" : "0");
        }
        return dots.toString();
    }
}
