// Stand-in for the shrunk name of ExoPlayer's HttpDataSource.HttpDataSourceException. g2 hands
// one back for a real HttpDataSourceException (other than InvalidResponseCodeException, see d0),
// with the real one's message and cause.
package c.f.a.a.m4;

import java.io.IOException;

/**
 * Extends IOException directly and has no dataSpec or type, unlike ExoPlayer's.
 */
public class b0 extends IOException {
    public b0(String message, Throwable cause) {
        super(message, cause);
    }
}
