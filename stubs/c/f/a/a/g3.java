// Stand-in for the shrunk name of the class holding the default bodies of ExoPlayer's
// Player.Listener (f3.d_2). Each takes the listener first; like those defaults they do nothing.
package c.f.a.a;

import java.util.List;

public final class g3 {
    private g3() {
    }

    public static void a(f3.d_2 listener, f3.b_2 availableCommands) {
    }

    public static void b(f3.d_2 listener, c.f.a.a.j4.d_2 cueGroup) {
    }

    public static void c(f3.d_2 listener, List<?> cues) {
    }

    public static void d(f3.d_2 listener, f2 deviceInfo) {
    }

    public static void e(f3.d_2 listener, int volume, boolean muted) {
    }

    public static void f(f3.d_2 listener, f3 player, f3.c_2 events) {
    }

    public static void g(f3.d_2 listener, boolean isLoading) {
    }

    public static void h(f3.d_2 listener, boolean isPlaying) {
    }

    public static void i(f3.d_2 listener, boolean isLoading) {
    }

    public static void j(f3.d_2 listener, t2 mediaItem, int reason) {
    }

    public static void k(f3.d_2 listener, u2 mediaMetadata) {
    }

    public static void l(f3.d_2 listener, c.f.a.a.g4.a_2 metadata) {
    }

    public static void m(f3.d_2 listener, boolean playWhenReady, int reason) {
    }

    public static void n(f3.d_2 listener, e3 playbackParameters) {
    }

    public static void p(f3.d_2 listener, int value) {
    }

    public static void r(f3.d_2 listener, c3 error) {
    }

    public static void s(f3.d_2 listener, boolean playWhenReady, int playbackState) {
    }

    public static void t(f3.d_2 listener, int value) {
    }

    public static void u(f3.d_2 listener, f3.e oldPosition, f3.e newPosition, int reason) {
    }

    public static void v(f3.d_2 listener) {
    }

    public static void w(f3.d_2 listener, int reason) {
    }

    public static void x(f3.d_2 listener) {
    }

    public static void y(f3.d_2 listener, boolean enabled) {
    }

    public static void z(f3.d_2 listener, boolean enabled) {
    }

    public static void A(f3.d_2 listener, int width, int height) {
    }

    public static void B(f3.d_2 listener, v3 timeline, int reason) {
    }

    public static void C(f3.d_2 listener, c.f.a.a.k4.z parameters) {
    }

    public static void D(f3.d_2 listener, w3 tracks) {
    }

    public static void E(f3.d_2 listener, c.f.a.a.o4.a0 videoSize) {
    }

    public static void F(f3.d_2 listener, float volume) {
    }
}
