// Stand-in for the shrunk name of ExoPlayer's Loader; only its exception type is used.
package c.f.a.a.m4;

import java.io.IOException;

public final class h0 {
    private h0() {
    }

    /**
     * Stand-in for Loader.UnexpectedLoaderException, the closest real source exception for this
     * name: it wraps an unexpected throwable from a load (for example a SecurityException when a
     * content Uri may not be read) as its cause. g2 hands one back for the real one, with its
     * message and cause.
     */
    public static class h extends IOException {
        /**
         * Takes a message, where ExoPlayer's takes only the cause and builds the message from it.
         */
        public h(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
