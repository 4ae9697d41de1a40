/*
 * Puts the app's player interface over a media3 ExoPlayer: each overridden Player method forwards
 * to the one held player. The builder constructor creates that ExoPlayer on the builder's context.
 * The no-argument constructor holds no player, so forwarding needs an instance built from a
 * builder. Track selection parameters are held as a plain field beside it.
 */
package app.callbacks2;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The player implementation, with its current track selection parameters. Built from an
 * ExoPlayerBuilder, it plays through the ExoPlayer built for the builder's context.
 */
public class ExoPlayerImpl implements ExoPlayerHolder {
    public Object trackSelectionParameters;
    private final ExoPlayer player;

    public ExoPlayerImpl() {
        this.player = null;
    }

    /**
     * Each instance made this way owns its own new ExoPlayer.
     */
    public ExoPlayerImpl(ExoPlayerBuilder builder) {
        this.player = new ExoPlayer.Builder(builder.context).build();
    }

    /** A listener task of the player it belongs to. */
    public static class ListenerTask {
        /**
         * It holds only the owning player, so the task can reach it later.
         */
        public final ExoPlayerImpl player;

        public ListenerTask(ExoPlayerImpl player) {
            this.player = player;
        }
    }

    @Override public void addListener(Listener listener) { player.addListener(listener); }
    @Override public void removeListener(Listener listener) { player.removeListener(listener); }
    @Override public void setMediaItem(MediaItem mediaItem) { player.setMediaItem(mediaItem); }
    @Override public void clearMediaItems() { player.clearMediaItems(); }
    @Override public void prepare() { player.prepare(); }
    @Override public void play() { player.play(); }
    @Override public void pause() { player.pause(); }
    @Override public void stop() { player.stop(); }
    /**
     * After release the wrapped ExoPlayer is freed and should not receive further calls.
     */
    @Override public void release() { player.release(); }
    @Override public boolean isPlaying() { return player.isPlaying(); }
    @Override public int getPlaybackState() { return player.getPlaybackState(); }
    @Override public boolean getPlayWhenReady() { return player.getPlayWhenReady(); }
    @Override public void setPlayWhenReady(boolean playWhenReady) { player.setPlayWhenReady(playWhenReady); }
    /**
     * Seek and position values are in milliseconds, as ExoPlayer uses them.
     */
    @Override public void seekTo(long positionMs) { player.seekTo(positionMs); }
    @Override public long getCurrentPosition() { return player.getCurrentPosition(); }
    @Override public long getDuration() { return player.getDuration(); }
    @Override public void setVolume(float volume) { player.setVolume(volume); }
    @Override public float getVolume() { return player.getVolume(); }
}
