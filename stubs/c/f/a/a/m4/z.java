// Stand-in for the shrunk name of ExoPlayer's FileDataSource; only its exception type is used.
package c.f.a.a.m4;

import java.io.IOException;

public final class z {
    private z() {
    }

    /**
     * Stand-in for FileDataSource.FileDataSourceException (a local file that cannot be opened or
     * read), the closest real source exception for this name. g2 hands one back for the real one,
     * with its message and cause.
     */
    public static class b_2 extends IOException {
        /**
         * Extends IOException directly and has no reason code, unlike ExoPlayer's
         * DataSourceException subclass.
         */
        public b_2(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
