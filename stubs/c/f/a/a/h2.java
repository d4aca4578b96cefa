// Stand-in for the shrunk name of ExoPlayer's ExoPlayer interface; hands on to ExoPlayer 2.19.1.
// It is a real Player (through f3), so PlayerView.setPlayer takes it; x1 implements it.
package c.f.a.a;

import android.content.Context;
import c.f.a.a.i4.h0;
import c.f.a.a.k4.r;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.util.Assertions;

public interface h2 extends f3 {
    /** setMediaSource. */
    void D(h0 mediaSource);

    /** prepare. */
    void e();

    /** setPlayWhenReady. */
    void h(boolean playWhenReady);

    /** setVolume. */
    void g(float volume);

    /** getVolume. */
    float F();

    /** release. */
    void a();

    /** addListener. */
    void l(f3.d_2 listener);

    /** getPlayWhenReady. */
    boolean q();

    /** getCurrentPosition, in ms. */
    long e0();

    /** getPlayerError, or null. */
    g2 d_5();

    /** Stand-in for ExoPlayer.Builder, over the real ExoPlayer.Builder. */
    final class b_2 {
        final ExoPlayer.Builder builder;
        /** Whether a player was built from this builder (ExoPlayer.Builder's buildCalled). */
        public boolean t;

        public b_2(Context context) {
            builder = new ExoPlayer.Builder(context);
        }

        /** setTrackSelector. */
        public b_2 b(r trackSelector) {
            builder.setTrackSelector(trackSelector);
            return this;
        }

        /** build: returns an i2. */
        public i2 a() {
            Assertions.checkState(!t);
            t = true;
            return new i2(this);
        }
    }
}
