/*
 * Wraps a Player and forwards playback, item, volume and listener calls to it, while reporting no
 * next or previous item and doing nothing on seeks to them. isCommandAvailable refuses just those
 * two commands. PlayerCallbacks listeners are adapted into Player listeners, with errors wrapped
 * as ExoPlaybackException, and each adapter is kept in a map keyed by its callback.
 */
package androidx.media3.common;

import app.callbacks2.ExoPlaybackException;

import java.util.HashMap;
import java.util.Map;

/**
 * A player that passes every call to the player it wraps. Subclasses override the seeks to the
 * next and previous item and the checks whether there is one.
 */
public class ForwardingPlayer implements Player {
    /** Command numbers of isCommandAvailable: previous item and next item. */
    public static final int COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM = 7;
    public static final int COMMAND_SEEK_TO_NEXT_MEDIA_ITEM = 9;

    protected final Player player;
    /**
     * Adding the same callback twice replaces its map entry, but the first adapter stays
     * registered on the wrapped player.
     */
    private final Map<PlayerCallbacks.Listener, Listener> listeners = new HashMap<>();

    public ForwardingPlayer(Player player) {
        this.player = player;
    }

    public void seekToNext() {
    }

    public void seekToPrevious() {
    }

    /**
     * False here, in line with isCommandAvailable refusing the next-item command.
     */
    public boolean hasNextMediaItem() {
        return false;
    }

    public boolean hasPreviousMediaItem() {
        return false;
    }

    /** The player has one item: seeking within it, play and stop are always available. */
    public boolean isCommandAvailable(int command) {
        // Answered without asking the wrapped player: isCommandAvailable(7) and
        // isCommandAvailable(9) are false, any other number such as 1 is true.
        return command != COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM && command != COMMAND_SEEK_TO_NEXT_MEDIA_ITEM;
    }

    public void setMediaItem(PlayerMediaItem mediaItem) {
        // The converted MediaItem carries only the uri, so the item's request metadata does not
        // reach the player.
        setMediaItem(mediaItem.toMediaItem());
    }

    /** Adds a listener of the player's callbacks (state, playing, error). */
    public void addListener(final PlayerCallbacks.Listener callback) {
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
                // The PlaybackException is wrapped so callbacks receive the type their listener
                // interface declares.
                callback.onPlayerError(new ExoPlaybackException(error));
            }
        };
        listeners.put(callback, listener);
        // Registration goes through the overridable addListener(Listener), so a subclass that
        // overrides it also sees this adapter.
        addListener(listener);
    }

    /**
     * Every remaining Player method delegates unchanged to the wrapped player.
     */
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
