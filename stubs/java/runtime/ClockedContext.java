// Stand-in for the data transport runtime's creation context: the app context with its wall
// clock and its monotonic clock.
package runtime;

import android.content.Context;

import time.Clock;

public final class ClockedContext {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public ClockedContext(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
