package player;

import androidx.media3.common.Timeline;
import java.util.ArrayList;
import java.util.List;

/** The player on the app thread: applies the playback loop's updates to its state. */
public class PlayerController {
    public PlaybackInfo playbackInfo;
    public int pendingOperationAcks;
    public boolean hasPendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List<Object> mediaSourceHolders = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();
    private Listener listener;

    public PlayerController(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Takes the new playback info and tells the listener what changed. */
    public void updatePlaybackInfo(PlaybackInfo newInfo, int timelineChangeReason, int playWhenReadyChangeReason,
                                   boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
                                   long discontinuityStartPositionUs, int mediaItemTransitionReason) {
        PlaybackInfo oldInfo = this.playbackInfo;
        this.playbackInfo = newInfo;
        if (listener != null) {
            listener.onPlaybackInfoChanged(oldInfo, newInfo, positionDiscontinuity, discontinuityReason,
                    discontinuityStartPositionUs);
        }
    }

    /** Told when the playback info changed. */
    public interface Listener {
        void onPlaybackInfoChanged(PlaybackInfo oldInfo, PlaybackInfo newInfo, boolean positionDiscontinuity,
                                   int discontinuityReason, long discontinuityStartPositionUs);
    }

    /** A media source of the playlist and its latest timeline. */
    public static class SourceHolder {
        public Timeline timeline;
    }
}
