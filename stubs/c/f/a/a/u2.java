// Stand-in for the shrunk name of ExoPlayer's MediaMetadata; only a parameter type of the
// Player.Listener callbacks in f3.d_2, which are never fed, so it has no members.
package c.f.a.a;

public final class u2 {
    private u2() {
    }
}
