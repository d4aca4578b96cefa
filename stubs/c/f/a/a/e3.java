// Stand-in for the shrunk name of ExoPlayer's PlaybackParameters; only a parameter type of the
// Player.Listener callbacks in f3.d_2, which are never fed, so it has no members.
package c.f.a.a;

public final class e3 {
    private e3() {
    }
}
