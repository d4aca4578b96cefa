// Stand-in for the shrunk name of ExoPlayer's Tracks; only a parameter type of the
// Player.Listener callbacks in f3.d_2, which are never fed, so it has no members.
package c.f.a.a;

public final class w3 {
    private w3() {
    }
}
