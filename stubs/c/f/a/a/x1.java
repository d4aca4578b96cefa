// Stand-in for the shrunk name of ExoPlayer's BasePlayer, the base of i2; hands on to
// ExoPlayer 2.19.1. Every call goes to one real ExoPlayer built from the builder's real
// ExoPlayer.Builder; the Player methods through ForwardingPlayer.
package c.f.a.a;

import c.f.a.a.i4.h0;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public abstract class x1 extends ForwardingPlayer implements h2 {
    private final ExoPlayer player;

    x1(h2.b_2 builder) {
        super(builder.builder.build());
        player = (ExoPlayer) getWrappedPlayer();
    }

    @Override
    public void D(h0 mediaSource) {
        player.setMediaSource(mediaSource);
    }

    @Override
    public void e() {
        player.prepare();
    }

    @Override
    public void h(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void g(float volume) {
        player.setVolume(volume);
    }

    @Override
    public float F() {
        return player.getVolume();
    }

    @Override
    public void a() {
        player.release();
    }

    /**
     * Adds one real listener per stub listener, forwarding in place, so the stub listener hears
     * the callbacks in the real player's order (an error reaches O before the idle state reaches W).
     * Only these four callbacks are fed.
     */
    @Override
    public void l(f3.d_2 listener) {
        // Each call adds a new wrapper, so a repeated listener hears every callback twice. A null
        // listener only fails once a callback arrives; ExoPlayer rejects both cases.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                listener.W(playbackState);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                listener.O(c3.of(error));
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                listener.I(isLoading);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                listener.q0(isPlaying);
            }
        });
    }

    @Override
    public boolean q() {
        return player.getPlayWhenReady();
    }

    @Override
    public long e0() {
        return player.getCurrentPosition();
    }

    @Override
    public g2 d_5() {
        ExoPlaybackException error = player.getPlayerError();
        return error == null ? null : new g2(error);
    }

    /** clearMediaItems. */
    public void h0() {
        player.clearMediaItems();
    }

    /** play. */
    public void i0() {
        player.play();
    }

    /**
     * Seeks to positionMs in the current item. The callers only pass seek command 5
     * (COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM), which is what seekTo(positionMs) does.
     */
    public void m0(long positionMs, int seekCommand) {
        // seekCommand is ignored, so any value seeks within the current item.
        player.seekTo(positionMs);
    }

    /** isPlaying. */
    public boolean y() {
        return player.isPlaying();
    }
}
