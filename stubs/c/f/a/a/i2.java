// Stand-in for the shrunk name of ExoPlayer's ExoPlayerImpl, the player h2.b_2.a() builds;
// hands on to ExoPlayer 2.19.1 through x1.
package c.f.a.a;

public final class i2 extends x1 {
    /** The player's listener set: m.a(listener) adds a listener. */
    public final Listeners m = new Listeners();

    i2(h2.b_2 builder) {
        super(builder);
    }

    /** Stand-in for ExoPlayerImpl's listener set. */
    public final class Listeners {
        private Listeners() {
        }

        /** Adds the listener, as i2.l(listener) does. */
        public void a(f3.d_2 listener) {
            l(listener);
        }
    }
}
