// Stand-in for the shrunk name of ExoPlayer's Player; hands on to ExoPlayer 2.19.1.
// It is the real Player, plus the nested types the app's listeners are written against.
package c.f.a.a;

import com.google.android.exoplayer2.Player;
import java.util.List;

public interface f3 extends Player {

    /** Stand-in for Player.Commands; only a listener parameter type. */
    final class b_2 {
        private b_2() {
        }
    }

    /** Stand-in for Player.Events; only a listener parameter type. */
    final class c_2 {
        private c_2() {
        }
    }

    /** Stand-in for Player.PositionInfo; only a listener parameter type. */
    final class e {
        private e() {
        }
    }

    /**
     * Stand-in for Player.Listener. Every callback is a no-op default. x1.l(...) feeds only W, O,
     * I and q0 from the real player's listener; the others are never called.
     */
    interface d_2 {
        /** onPlaybackStateChanged: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void W(int playbackState) {
        }

        /** onPlayerError. */
        default void O(c3 error) {
        }

        /** onIsLoadingChanged. */
        default void I(boolean isLoading) {
        }

        /** onIsPlayingChanged. */
        default void q0(boolean isPlaying) {
        }

        default void A(boolean playWhenReady, int playbackState) {
        }

        default void B(boolean isLoading) {
        }

        default void C(int value) {
        }

        default void E(int reason) {
        }

        default void F(w3 tracks) {
        }

        default void K() {
        }

        default void L() {
        }

        default void M(t2 mediaItem, int reason) {
        }

        default void P(b_2 availableCommands) {
        }

        default void S(v3 timeline, int reason) {
        }

        default void T(float volume) {
        }

        default void X(boolean playWhenReady, int reason) {
        }

        default void a0(f2 deviceInfo) {
        }

        default void c0(u2 mediaMetadata) {
        }

        default void d0(boolean enabled) {
        }

        default void e0(c.f.a.a.k4.z parameters) {
        }

        default void f0(int width, int height) {
        }

        default void g0(e3 playbackParameters) {
        }

        default void h(boolean enabled) {
        }

        default void j(List<?> cues) {
        }

        default void j0(f3 player, c_2 events) {
        }

        default void k0(c3 error) {
        }

        default void o0(int volume, boolean muted) {
        }

        default void p(c.f.a.a.o4.a0 videoSize) {
        }

        default void q(c.f.a.a.j4.d_2 cueGroup) {
        }

        default void u(c.f.a.a.g4.a_2 metadata) {
        }

        default void y(e oldPosition, e newPosition, int reason) {
        }

        default void z(int value) {
        }
    }
}
