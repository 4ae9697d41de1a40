/*
 * A subtitle with one event at time 0 whose cue list, kept as given, applies from 0 onward.
 * getNextEventTimeIndex returns 0 before that event and -1 after it. getCues returns an empty list
 * for negative times.
 */
package app.decoder;

import java.util.Collections;
import java.util.List;

import app.dispatch4.Assertions;

import cues.Cue;
import subtitles.Subtitle;

public final class FixedSubtitle implements Subtitle {
    public final List<Cue> cues;

    public FixedSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public final long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public final List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public final int getEventTimeCount() {
        return 1;
    }
}
