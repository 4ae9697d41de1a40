/*
 * Holds zero or one a_2 cue valid from time 0 on, with a single time point at index 0: j returns
 * the cues for times at or after 0 and an empty list before, i allows only index 0 and gives 0,
 * and k reports one point.
 */
package subtitle;

import java.util.Collections;
import java.util.List;

import l1.a_2;

import app.dispatch4.Assertions;

import x2.d_2;

public final class CueGroup implements d_2 {
    public static final CueGroup EMPTY = new CueGroup();
    public final List<a_2> cues;

    public CueGroup() {
        this.cues = Collections.emptyList();
    }

    public CueGroup(a_2 cue) {
        this.cues = Collections.singletonList(cue);
    }

    @Override
    public int a(long time) {
        // For time -5 this gives 0, for time 0 or later -1.
        return time < 0 ? 0 : -1;
    }

    @Override
    public long i(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List<a_2> j(long time) {
        return time >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public int k() {
        return 1;
    }
}
