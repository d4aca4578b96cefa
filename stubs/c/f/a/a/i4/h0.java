// Stand-in for the shrunk name of ExoPlayer's MediaSource; hands on to ExoPlayer 2.19.1.
// It is a real MediaSource that plays the real one it wraps (made by app.MediaUtils.mediaSource).
package c.f.a.a.i4;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.WrappingMediaSource;

/**
 * A final class wrapping one source, where ExoPlayer's MediaSource is an interface.
 */
public final class h0 extends WrappingMediaSource {
    public h0(MediaSource mediaSource) {
        super(mediaSource);
    }
}
