package com.pelnovel.iptvapp_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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
 * What the job tests share: the app's static state reset as in a new process, a server on
 * 127.0.0.1, the main screen started, and the main looper driven while real threads (the player,
 * downloads) work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public abstract class AppTest {
    protected TestMediaServer server;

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
        server = new TestMediaServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The main screen, started as the intro's Start button starts it. */
    protected MainActivity startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(200);
        return controller.get();
    }

    /** Stores channels as a loaded playlist does; the main screen shows them once (re)started. */
    protected static Channel channel(String name, String group, String url) {
        Channel channel = new Channel();
        channel.channelName = name;
        channel.groupTitle = group;
        channel.streamUrl = url;
        return channel;
    }

    /** Advances the main looper's clock by ms in small steps, giving real threads time as well. */
    protected static void idle(long ms) {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(1);
        }
    }

    /** Drives the looper until the condition holds, failing after 20 s of real time. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(2);
        }
    }

    /** The grid's rows after a layout pass. */
    protected static int shownRows(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.getChildCount();
    }

    /** Clicks anchor, then the item titled title in the popup menu it opens (the newest window). */
    protected static void clickPopupItem(Activity activity, View anchor, String title) {
        anchor.performClick();
        idle(100);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        ListView list = findList(windows.get(windows.size() - 1));
        for (int i = 0; list != null && i < list.getCount(); i++) {
            if (title.contentEquals(((MenuItem) list.getItemAtPosition(i)).getTitle())) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                idle(100);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
