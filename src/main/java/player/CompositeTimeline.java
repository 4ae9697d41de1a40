package player;

import androidx.media3.common.Timeline;

/** A timeline made of the timelines of several media sources, in order. */
public class CompositeTimeline extends Timeline {
    public final Timeline[] childTimelines;

    public CompositeTimeline(Timeline[] childTimelines) {
        this.childTimelines = childTimelines;
    }

    @Override
    public boolean isEmpty() {
        for (Timeline child : childTimelines) {
            if (!child.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Period getPeriodByUid(Object uid, Period period) {
        for (Timeline child : childTimelines) {
            if (!child.isEmpty()) {
                try {
                    child.getPeriodByUid(uid, period);
                } catch (IllegalArgumentException notInThisChild) {
                    // A child without the uid throws, as this class does; the search moves on.
                    continue;
                }
                if (uid.equals(period.uid)) {
                    return period;
                }
            }
        }
        throw new IllegalArgumentException("No period for uid " + uid);
    }
}
