package app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import c.f.a.a.i4.h0;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

/**
 * The media source for a stream URL, and the _data column of a content Uri.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /**
     * The media source for the URL over HTTP (cross-protocol redirects allowed): HLS when the URL
     * looks like HLS (Util.inferContentType), else progressive.
     */
    public static h0 mediaSource(String url) {
        // Cross-protocol redirects (http to https or back) are followed only with this flag;
        // without it such a redirect fails the load.
        DefaultHttpDataSource.Factory dataSourceFactory =
                new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        Uri uri = Uri.parse(url);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        MediaSource mediaSource;
        // The type is inferred from the URL alone, e.g. a path ending in .m3u8 gives HLS, while
        // .mp4 or an unknown ending falls to progressive.
        if (Util.inferContentType(uri) == C.CONTENT_TYPE_HLS) {
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        } else {
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
        return new h0(mediaSource);
    }

    /** The _data column of the first row the query finds, or null. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver()
                .query(uri, new String[] {"_data"}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read. getColumnIndexOrThrow throws when the provider has no
            // _data column.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        } finally {
            // Runs on every path, including when getString throws.
            cursor.close();
        }
    }
}
