// Stand-in for the shrunk name of ExoPlayer's HttpDataSource.InvalidResponseCodeException (an
// HTTP status outside 2xx). g2 hands one back for the real one, with its message and cause.
package c.f.a.a.m4;

/**
 * Has no responseCode or headers, unlike ExoPlayer's.
 */
public class d0 extends b0 {
    public d0(String message, Throwable cause) {
        super(message, cause);
    }
}
