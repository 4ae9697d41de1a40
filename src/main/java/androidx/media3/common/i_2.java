package androidx.media3.common;

import app.callbacks2.l_2;
import androidx.media3.common.k_2;

import java.util.HashMap;
import java.util.Map;

/**
 * A player that passes every call to the player it wraps (a forwarding player), under the short
 * names the app's player code uses: z0/W seek to the next/previous item, f0/T tell whether there
 * is one, l0 whether a command is available, g0 isPlaying, J the position, t0 the duration, c0
 * sets the media item, Y play-when-ready, q0 adds a listener. Subclasses override the seeks.
 */
public class i_2 implements Player {
    /** Command numbers of l0: previous item and next item. */
    public static final int COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM = 7;
    public static final int COMMAND_SEEK_TO_NEXT_MEDIA_ITEM = 9;

    protected final Player player;
    private final Map<PlayerCallbacks.Listener, Listener> listeners = new HashMap<>();

    public i_2(Player player) {
        this.player = player;
    }

    public void z0() {
    }

    public void W() {
    }

    public boolean f0() {
        return false;
    }

    public boolean T() {
        return false;
    }

    /** The player has one item: seeking within it, play and stop are always available. */
    public boolean l0(int command) {
        return command != COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM && command != COMMAND_SEEK_TO_NEXT_MEDIA_ITEM;
    }

    public boolean g0() {
        return isPlaying();
    }

    public long J() {
        return getCurrentPosition();
    }

    public long t0() {
        return getDuration();
    }

    public void c0(k_2 mediaItem) {
        setMediaItem(mediaItem.toMediaItem());
    }

    public void Y(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** Adds a listener of the short-named callbacks (state K, playing n0, error c0). */
    public void q0(final PlayerCallbacks.Listener callback) {
        Listener listener = new Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                callback.onPlaybackStateChanged(playbackState);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                callback.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                callback.onPlayerError(new l_2(error));
            }
        };
        listeners.put(callback, listener);
        addListener(listener);
    }

    @Override public void addListener(Listener listener) { player.addListener(listener); }
    @Override public void removeListener(Listener listener) { player.removeListener(listener); }
    @Override public void setMediaItem(MediaItem mediaItem) { player.setMediaItem(mediaItem); }
    @Override public void clearMediaItems() { player.clearMediaItems(); }
    @Override public void prepare() { player.prepare(); }
    @Override public void play() { player.play(); }
    @Override public void pause() { player.pause(); }
    @Override public void stop() { player.stop(); }
    @Override public void release() { player.release(); }
    @Override public boolean isPlaying() { return player.isPlaying(); }
    @Override public int getPlaybackState() { return player.getPlaybackState(); }
    @Override public boolean getPlayWhenReady() { return player.getPlayWhenReady(); }
    @Override public void setPlayWhenReady(boolean playWhenReady) { player.setPlayWhenReady(playWhenReady); }
    @Override public void seekTo(long positionMs) { player.seekTo(positionMs); }
    @Override public long getCurrentPosition() { return player.getCurrentPosition(); }
    @Override public long getDuration() { return player.getDuration(); }
    @Override public void setVolume(float volume) { player.setVolume(volume); }
    @Override public float getVolume() { return player.getVolume(); }
}
