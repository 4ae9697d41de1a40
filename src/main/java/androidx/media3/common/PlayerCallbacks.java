package androidx.media3.common;

/** The player's listener and the events of one batch that it receives. */
public final class PlayerCallbacks {
    private PlayerCallbacks() {
    }

    /** The events of one batch, wrapping its flags. */
    public static final class Events {
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }
    }

    /** A player listener; every callback does nothing unless overridden. */
    public interface Listener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onMediaMetadataChanged(Object metadata) {
        }

        default void onTracksChanged(Tracks tracks) {
        }

        default void onTrackSelectionParametersChanged(Object parameters) {
        }

        default void onEvents(Events events) {
        }

        default void onCues(java.util.List<?> cues) {
        }

        default void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        }

        /** Playback failed. */
        default void onPlayerError(app.callbacks2.ExoPlaybackException error) {
        }
    }
}
