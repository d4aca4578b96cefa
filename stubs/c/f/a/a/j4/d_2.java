// Stand-in for the shrunk name of ExoPlayer's CueGroup; only a parameter type of the
// Player.Listener callbacks in f3.d_2, which are never fed, so it has no members.
package c.f.a.a.j4;

public final class d_2 {
    private d_2() {
    }
}
