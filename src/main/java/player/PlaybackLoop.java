package player;

/** The playback thread's side: updates it sends to the player on the app thread. */
public final class PlaybackLoop {
    private PlaybackLoop() {
    }

    /** What changed in one round of the playback loop. */
    public static final class PlaybackInfoUpdate {
        public PlaybackInfo playbackInfo;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;

        public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }
}
