package com.pelnovel.iptvapp_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.m3u.Channel;
import app.m3u.M3uParser;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.DB.AppPlaylistDB;
import com.pelnovel.iptvapp_mobile.DB.FaveriteDB;
import com.pelnovel.iptvapp_mobile.FloatingVideo.FloatingService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * What the tests share: the app's static state reset as in a new process, a server on
 * 127.0.0.1, the main screen started, and the main looper driven while real threads (the player,
 * downloads) work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public abstract class AppTest {
    protected TestMediaServer server;
    /** Drives the main screen's lifecycle as the system does (configuration changes, leaving). */
    protected ActivityController<MainActivity> mainController;

    @Before
    public void newProcess() throws Exception {
        // Robolectric keeps the app's classes between tests; a new process would start them afresh.
        FaveriteDB.instance = null;
        AppPlaylistDB.instance = null;
        M3uParser.instance = null;
        FloatingService.windowManager = null;
        FloatingService.player = null;
        MainActivity.channels = new ArrayList<>();
        MainActivity.channelAdapter = null;
        MainActivity.playlistName = null;
        MainActivity.currentPlaylistUrl = "";
        // A fresh server for each test; stopServer closes it.
        server = new TestMediaServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The main screen, started as the intro's Start button starts it. */
    protected MainActivity startMain() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the start-up work posted to the looper run.
        idle(200);
        return mainController.get();
    }

    /** Turns the device, as the system does once the requested orientation takes effect. */
    protected void rotate(String orientation) {
        // The "+" adds the qualifier on top of the current ones, so "+land" keeps the size and
        // density and changes only the orientation.
        RuntimeEnvironment.setQualifiers("+" + orientation);
        // The activity is recreated unless it handles the change itself.
        mainController.configurationChange();
        idle(100);
    }

    /** Stores channels as a loaded playlist does; the main screen shows them once (re)started. */
    protected static Channel channel(String name, String group, String url) {
        // Only builds the object: duration stays 0 and the other fields null. mainWith stores it.
        Channel channel = new Channel();
        channel.channelName = name;
        channel.groupTitle = group;
        channel.streamUrl = url;
        return channel;
    }

    /** Advances the main looper's clock by ms in small steps, giving real threads time as well. */
    protected static void idle(long ms) {
        // 10 ms of looper time per step plus 1 ms of real sleep. 200 gives 20 steps, and 25 rounds
        // up to 3 steps, i.e. 30 ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(1);
        }
    }

    /** Drives the looper until the condition holds, failing after 20 s of real time. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Real time, not looper time, so a stuck background thread still ends the wait.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // The sleep lets real threads (player, downloads) make progress between steps.
            sleep(2);
        }
    }

    /** The grid's rows after a layout pass. */
    protected static int shownRows(RecyclerView grid) {
        // A fixed 1080x1920 pass. The count is the rows laid out in that area, not the adapter's
        // size.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.getChildCount();
    }

    /** The main screen showing the given channels, stored as a loaded playlist stores them. */
    protected MainActivity mainWith(Channel... channels) {
        MainActivity main = startMain();
        for (Channel channel : channels) {
            // Stored straight through the DAO; refreshChannelList then reads them back.
            MainActivity.database.playlistDao().insert(channel);
        }
        main.refreshChannelList();
        idle(200);
        return main;
    }

    /** Clicks anchor, then the item titled title in the popup menu it opens. */
    protected static void clickPopupItem(View anchor, String title) {
        anchor.performClick();
        idle(100);
        pick(title);
    }

    /** The grid's row showing the channel called name. */
    protected static View channelRow(RecyclerView grid, String name) {
        for (int i = 0, rows = shownRows(grid); i < rows; i++) {
            View row = grid.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.channel_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name + " not in the grid");
    }

    /** Taps the channel called name in the grid, as a finger does. */
    protected static void tap(RecyclerView grid, String name) {
        channelRow(grid, name).findViewById(R.id.layout).performClick();
    }

    /** Taps the row titled title in the newest popup list on screen (a popup menu or the spinner's drop-down). */
    protected static void pick(String title) {
        WindowManager windows = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        // The newest window is last, so the search runs backwards. The first visible list found
        // decides: if it lacks the title, the test fails without looking at older ones.
        for (int v = views.size() - 1; v >= 0; v--) {
            ListView list = listIn(views.get(v));
            if (list == null || !list.isShown()) {
                continue;
            }
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                if (title.equals(String.valueOf(adapter.getItem(i)))) {
                    // The child index is the adapter position minus the first visible one, so the
                    // row must be on screen.
                    list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, adapter.getItemId(i));
                    idle(200);
                    return;
                }
            }
            throw new AssertionError(title + " not in the popup");
        }
        throw new AssertionError("no popup list on screen");
    }

    static ListView listIn(View view) {
        if (view instanceof ListView) {
            // Depth-first; the first ListView found wins.
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** Draws the screen frame by frame for 0.8 s, as the display would, so the drawer's slide runs. */
    protected static void drawFrames(MainActivity main) {
        View root = main.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames with 20 ms each gives the 0.8 s.
        for (int i = 0; i < 40; i++) {
            root.draw(screen);
            idle(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test rather than cutting the wait short.
            throw new AssertionError(e);
        }
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
