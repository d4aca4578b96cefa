// Stand-in for the shrunk name of ExoPlayer's ExoPlaybackException; built from the real
// ExoPlayer 2.19.1 exception. Its cause is the real source exception, except that the kinds the
// app tests for come back as their stand-in types (m4.d0, m4.b0, m4.z.b_2, i4.v0, m4.h0.h),
// with the real one's message and cause.
package c.f.a.a;

import c.f.a.a.i4.v0;
import c.f.a.a.m4.b0;
import c.f.a.a.m4.d0;
import c.f.a.a.m4.h0;
import c.f.a.a.m4.z;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.Loader;

public class g2 extends c3 {
    /** The error type (ExoPlaybackException.type); 0 is TYPE_SOURCE. */
    public final int p;

    g2(ExoPlaybackException real) {
        super(real, standIn(real.getCause()));
        // Only type is kept; ExoPlayer's ExoPlaybackException also has rendererName, rendererIndex
        // and more.
        p = real.type;
    }

    private static Throwable standIn(Throwable cause) {
        if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
            return new d0(cause.getMessage(), cause.getCause());
        }
        if (cause instanceof HttpDataSource.HttpDataSourceException) {
            return new b0(cause.getMessage(), cause.getCause());
        }
        if (cause instanceof FileDataSource.FileDataSourceException) {
            return new z.b_2(cause.getMessage(), cause.getCause());
        }
        if (cause instanceof UnrecognizedInputFormatException) {
            return new v0(cause.getMessage(), cause.getCause());
        }
        if (cause instanceof Loader.UnexpectedLoaderException) {
            return new h0.h(cause.getMessage(), cause.getCause());
        }
        return cause;
    }
}
