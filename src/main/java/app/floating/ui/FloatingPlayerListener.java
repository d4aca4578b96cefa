package app.floating.ui;

import android.view.View;

import c.f.a.a.c3;
import c.f.a.a.e3;
import c.f.a.a.f2;
import c.f.a.a.f3;
import c.f.a.a.g3;
import c.f.a.a.j4.d_2;
import c.f.a.a.k4.z;
import c.f.a.a.o4.a0;
import c.f.a.a.t2;
import c.f.a.a.u2;
import c.f.a.a.v3;
import c.f.a.a.w3;

import com.google.android.exoplayer2.Player;
import com.pelnovel.iptvapp_mobile.FloatingVideo.FloatingService;

import java.util.List;

/**
 * Listens to the player events and shows or hides the loading view
 */
public class FloatingPlayerListener implements f3.d_2 {

    /**
     * Service whose loadingView is shown or hidden; its loadingView must be set before any of the
     * view-changing callbacks arrive, or they throw NullPointerException.
     */
    public final FloatingService service;

    public FloatingPlayerListener(final FloatingService service) {
        this.service = service;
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
        // Only a true flag shows the view; false leaves the current visibility as it is, so hiding
        // is left to W, O or q0.
        if (flag) {
            service.loadingView.setVisibility(View.VISIBLE);
        }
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
    public void O(final c3 error) {
        // Hides the view whatever the error, so a failed load does not leave the loading view
        // showing.
        service.loadingView.setVisibility(View.GONE);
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
    public void W(final int playbackState) {
        // State 2 means the player is loading
        if (playbackState == Player.STATE_BUFFERING) {
            service.loadingView.setVisibility(View.VISIBLE);
        } else {
            // Every other state, for example ready or ended, hides the view, so through W it is
            // visible only while buffering.
            service.loadingView.setVisibility(View.GONE);
        }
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
    public void e0(z info) {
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
    public void q(d_2 info) {
        g3.b(this, info);
    }

    @Override
    public void q0(boolean flag) {
        // Mirror of I: a true flag hides the view and false changes nothing.
        if (flag) {
            service.loadingView.setVisibility(View.GONE);
        }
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
