// Stand-in for the shrunk name of ExoPlayer's SimpleExoPlayer; hands on to ExoPlayer 2.19.1
// through x1.
package c.f.a.a;

public final class r3 extends x1 {
    /** Builds the player from the builder, as SimpleExoPlayer(ExoPlayer.Builder) does. */
    public r3(h2.b_2 builder) {
        super(builder);
    }
}
