// Stand-in for the shrunk name of ExoPlayer's DefaultTrackSelector; hands on to ExoPlayer 2.19.1.
// It is the real DefaultTrackSelector, so h2.b_2.b(r) gives it to the real ExoPlayer.Builder.
package c.f.a.a.k4;

import android.content.Context;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class r extends DefaultTrackSelector {
    public r(Context context) {
        super(context);
    }

    /** getParameters. */
    public d_2 a() {
        return new d_2(getParameters());
    }

    /** setParameters. */
    public void f(d_2 parameters) {
        setParameters(parameters.parameters);
    }

    /** Stand-in for DefaultTrackSelector.Parameters, over the real ones. */
    public static final class d_2 {
        final Parameters parameters;

        d_2(Parameters parameters) {
            this.parameters = parameters;
        }

        /** buildUpon. */
        public a_2 a() {
            return new a_2(parameters);
        }

        /**
         * Stand-in for DefaultTrackSelector.Parameters.Builder, over the real one. The two fields
         * start from the current parameters and are applied in b().
         */
        public static final class a_2 {
            private final Parameters.Builder builder;
            /**
             * Stands for allowMultipleAdaptiveSelections (the builder field in this name's place;
             * true is already the default, so setting it is harmless).
             */
            public boolean M;
            /**
             * Stands for exceedVideoConstraintsIfNecessary (closest harmless pick; true is already
             * the default).
             */
            public boolean w;

            a_2(Parameters parameters) {
                builder = parameters.buildUpon();
                M = parameters.allowMultipleAdaptiveSelections;
                w = parameters.exceedVideoConstraintsIfNecessary;
            }

            /**
             * Stands for clearVideoSizeConstraints (closest harmless pick; no video size limit is
             * already the default).
             */
            public a_2 n() {
                builder.clearVideoSizeConstraints();
                return this;
            }

            /** setPreferredVideoMimeType. */
            public a_2 o(String mimeType) {
                builder.setPreferredVideoMimeType(mimeType);
                return this;
            }

            /** setPreferredAudioMimeType. */
            public a_2 p(String mimeType) {
                builder.setPreferredAudioMimeType(mimeType);
                return this;
            }

            /** build. */
            public d_2 b() {
                builder.setAllowMultipleAdaptiveSelections(M);
                builder.setExceedVideoConstraintsIfNecessary(w);
                return new d_2(builder.build());
            }
        }
    }
}
