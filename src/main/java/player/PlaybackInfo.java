/*
 * An immutable playback snapshot: the timeline, the playing period and two positions in
 * microseconds. `MediaPeriodId` names that period by uid plus ad group so ids compare by value.
 */
package player;

import androidx.media3.common.Timeline;

/** A snapshot of playback: timeline, playing period and positions. */
public class PlaybackInfo {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long requestedContentPositionUs;
    public final long positionUs;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedContentPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.positionUs = positionUs;
    }

    /** Names a period of the timeline; ad periods carry an ad group index. */
    public static class MediaPeriodId {
        public final Object periodUid;
        public final int adGroupIndex;

        public MediaPeriodId(Object periodUid, int adGroupIndex) {
            this.periodUid = periodUid;
            this.adGroupIndex = adGroupIndex;
        }

        /**
         * -1 marks content; any other value is an ad group index, with 0 the first group.
         */
        public boolean isAd() {
            return adGroupIndex != -1;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof MediaPeriodId)) {
                return false;
            }
            MediaPeriodId id = (MediaPeriodId) other;
            // `periodUid` must not be null, or `equals` and `hashCode` throw.
            return periodUid.equals(id.periodUid) && adGroupIndex == id.adGroupIndex;
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as `equals`, so equal ids hash alike: uid hash 5 with group
            // 2 gives 31*5+2 = 157.
            return 31 * periodUid.hashCode() + adGroupIndex;
        }
    }
}
