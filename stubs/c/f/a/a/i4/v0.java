// Stand-in for the shrunk name of ExoPlayer's UnrecognizedInputFormatException (no extractor
// could read the stream), the closest real source exception for this name. g2 hands one back for
// the real one, with its message and cause.
package c.f.a.a.i4;

import java.io.IOException;

/**
 * Extends IOException directly, unlike ExoPlayer's, which extends ParserException.
 */
public class v0 extends IOException {
    public v0(String message, Throwable cause) {
        super(message, cause);
    }
}
