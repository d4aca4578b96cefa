/*
 * Checks one playlist item at a time by watching a player's state and errors, then records the
 * outcome in MainActivity. A READY state counts the item online. An IDLE state with a source error
 * of certain kinds, or any error reported through O, counts it offline and deletes it from the
 * database. handleItemResult then advances the activity's selectedIndex and plays the next
 * channel, so each listener instance drives at most one step of the scan. The active flag lets
 * only the first result count, and all remaining callbacks go to static g3 methods.
 */
package app.main.listeners;

import android.util.Log;

import app.ui.listener.ActivityCallbackListener;

import c.f.a.a.c3;
import c.f.a.a.e3;
import c.f.a.a.f2;
import c.f.a.a.f3;
import c.f.a.a.g2;
import c.f.a.a.g3;
import c.f.a.a.h2;
import c.f.a.a.i4.v0;
import c.f.a.a.m4.b0;
import c.f.a.a.m4.d0;
import c.f.a.a.m4.h0;
import c.f.a.a.m4.z;
import c.f.a.a.o4.a0;
import c.f.a.a.t2;
import c.f.a.a.u2;
import c.f.a.a.v3;
import c.f.a.a.w3;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Assertions;
import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;

public class PlaybackCheckListener implements f3.d_2 {
    /**
     * Player this listener watches; its d_5 result is read on IDLE and its a method is called once
     * the listener finishes.
     */
    private final h2 player;
    private final InstanceHolder.Callback callback;
    /**
     * True until a result is recorded or the IDLE branch runs; every handler checks it first, so
     * events arriving after the item is settled do nothing.
     */
    private boolean active;

    public PlaybackCheckListener(
    InstanceHolder instanceHolder,
    h2 player,
    InstanceHolder.Callback callback
    ) {
        this.player = player;
        this.callback = callback;
        active = true;
    }

    @Override
    public void W(int playerState) {
        if (!active) {
            return;
        }

        if (playerState == Player.STATE_IDLE) {
            g2 error = player.d_5();

            // Only errors of type 0 are inspected
            if (error != null && error.p == ExoPlaybackException.TYPE_SOURCE) {
        Assertions.checkState(error.p == ExoPlaybackException.TYPE_SOURCE);
        // The cause is cast to IOException and must be non-null; a source error with any other
        // cause throws here.
        IOException sourceException = (IOException) Objects.requireNonNull(error.getCause());

        boolean shouldHandle = false;
        if (sourceException instanceof b0) {
            b0 httpErrorException = (b0) sourceException;

            // Within b0 errors only the d0 subtype or an UnknownHostException cause is handled;
            // other b0 errors leave shouldHandle false.
            if (httpErrorException instanceof d0
                    || httpErrorException.getCause() instanceof UnknownHostException) {
                shouldHandle = true;
            }

        } else {
            // Outside b0, z.b_2 and v0 are always handled, while h0.h counts only when caused by a
            // SecurityException.
            if (sourceException instanceof z.b_2) {
                shouldHandle = true;
            } else if (sourceException instanceof v0) {
                shouldHandle = true;
            } else if (sourceException instanceof h0.h) {
                if (sourceException.getCause() instanceof SecurityException) {
                    shouldHandle = true;
                }
            }
        }

        if (shouldHandle) {
            handleItemResult(false);
        }
            }

            // handleItemResult already cleared active and called player.a(), so this check keeps
            // a() from running twice; when no result was recorded, the listener stops here without
            // advancing to the next item.
            if (active) {
                active = false;
                player.a();
            }

        } else if (playerState == Player.STATE_READY) {
            // Reaching READY means the item loaded, so it is counted online.
            handleItemResult(true);
        }
    }

    @Override
    public void O(c3 error) {
        // Any player error marks the item invalid without checking its kind, unless this item's
        // result is already recorded.
        if (active) {
            handleItemResult(false);
        }
    }
    /**
     * Records one item's result and starts the next. The outcome applies to activity.selectedIndex
     * before it is incremented: with selectedIndex 4 the text reads "Checking item: 5", item 4 is
     * counted or deleted, and item 5 is played next. selectedIndex must lie within channelList,
     * and callback must be an ActivityCallbackListener or the cast throws ClassCastException.
     */
    public final void handleItemResult(boolean itemIsValid) {
        MainActivity activity = ((ActivityCallbackListener) callback).activity;
        // Notify
        activity.subtitleText.setText("Checking item: " + (activity.selectedIndex + 1));
        Log.d("MainActivity", "Checking item: " + (activity.selectedIndex + 1));

        if (itemIsValid) {
            // Item is ok, count it as online
            Log.d("MainActivity", "item valid" + activity.channelList.get(activity.selectedIndex).channelName);
            activity.onlineCount++;
            activity.titleText.setText("Online item: " + activity.onlineCount);

        } else {
            // Item is not valid, remove it from the database
            Log.d("MainActivity", "item invalid" + activity.channelList.get(activity.selectedIndex).channelName);
            // Deletion uses the same list element that was just logged, before selectedIndex moves
            // on.
            MainActivity.database.playlistDao().delete(activity.channelList.get(activity.selectedIndex));
            activity.offlineCount++;
            activity.statusText.setText("Offline item: " + activity.offlineCount);

        }
        Log.d("MainActivity", "next item");

        // Start next item
        activity.selectedIndex++;
        MainActivity.playSelectedChannel(activity);
        // Clearing active stops any later event on this listener from recording a second result
        // for the same item.
        active = false;
        player.a();
    }

    @Override
    public void A(boolean flag, int value) {
        g3.s(this, flag, value);
    }

    @Override
    public void B(boolean flag) {
        g3.i(this, flag);
    }

    @Override
    public void C(int value) {
        g3.t(this, value);
    }

    @Override
    public void E(int value) {
        g3.w(this, value);
    }

    @Override
    public void F(w3 info) {
        g3.D(this, info);
    }

    @Override
    public void I(boolean flag) {
        g3.g(this, flag);
    }

    @Override
    public void K() {
        g3.v(this);
    }

    @Override
    public void L() {
        g3.x(this);
    }

    @Override
    public void M(t2 item, int value) {
        g3.j(this, item, value);
    }

    @Override
    public void P(f3.b_2 info) {
        g3.a(this, info);
    }

    @Override
    public void S(v3 info, int value) {
        g3.B(this, info, value);
    }

    @Override
    public void T(float value) {
        g3.F(this, value);
    }

    @Override
    public void X(boolean flag, int value) {
        g3.m(this, flag, value);
    }

    @Override
    public void a0(f2 info) {
        g3.d(this, info);
    }

    @Override
    public void c0(u2 info) {
        g3.k(this, info);
    }

    @Override
    public void d0(boolean flag) {
        g3.y(this, flag);
    }

    @Override
    public void e0(c.f.a.a.k4.z info) {
        g3.C(this, info);
    }

    @Override
    public void f0(int first, int second) {
        g3.A(this, first, second);
    }

    @Override
    public void g0(e3 info) {
        g3.n(this, info);
    }

    @Override
    public void h(boolean flag) {
        g3.z(this, flag);
    }

    @Override
    public void j(List list) {
        g3.c(this, list);
    }

    @Override
    public void j0(f3 player, f3.c_2 info) {
        g3.f(this, player, info);
    }

    @Override
    public void k0(c3 error) {
        g3.r(this, error);
    }

    @Override
    public void o0(int value, boolean flag) {
        g3.e(this, value, flag);
    }

    @Override
    public void p(a0 info) {
        g3.E(this, info);
    }

    @Override
    public void q(c.f.a.a.j4.d_2 info) {
        g3.b(this, info);
    }

    @Override
    public void q0(boolean flag) {
        g3.h(this, flag);
    }

    @Override
    public void u(c.f.a.a.g4.a_2 info) {
        g3.l(this, info);
    }

    @Override
    public void y(f3.e first, f3.e second, int value) {
        g3.u(this, first, second, value);
    }

    @Override
    public void z(int value) {
        g3.p(this, value);
    }
}
