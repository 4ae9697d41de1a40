package app.callbacks2;

/** A player state: its playback info, whose media metadata is sent to listeners. */
public class PlayerState {
    public final Info playbackInfo;

    public PlayerState(Info playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /** Playback info with its media metadata. */
    public static class Info {
        public final Object mediaMetadata;

        public Info(Object mediaMetadata) {
            this.mediaMetadata = mediaMetadata;
        }
    }
}
