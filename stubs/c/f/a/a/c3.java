// Stand-in for the shrunk name of ExoPlayer's PlaybackException; built from the real
// ExoPlayer 2.19.1 exception the player reports.
package c.f.a.a;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;

public class c3 extends Exception {
    /** The error code (PlaybackException.errorCode). */
    public final int h;

    c3(PlaybackException real, Throwable cause) {
        super(real.getMessage(), cause);
        // Only errorCode is kept; ExoPlayer's PlaybackException also carries timestampMs.
        h = real.errorCode;
    }

    /** The stand-in for a real error: a g2 for an ExoPlaybackException, as the real player reports. */
    static c3 of(PlaybackException real) {
        if (real instanceof ExoPlaybackException) {
            return new g2((ExoPlaybackException) real);
        }
        return new c3(real, real.getCause());
    }
}
