// Stand-in for the shrunk name of ExoPlayer's Assertions; hands on to ExoPlayer 2.19.1.
package c.f.a.a.l4;

import com.google.android.exoplayer2.util.Assertions;

public final class n {
    private n() {
    }

    /** Assertions.checkState: throws IllegalStateException when the expression is false. */
    public static void e(boolean expression) {
        Assertions.checkState(expression);
    }
}
