package app.delayedwork;

import app.work.Logger2;

import app.clock.MapProjection;

import java.util.HashMap;

/**
 * Holds the scheduler and clock used to schedule work that runs after a delay.
 */
public final class DelayedWorkTracker {

    /**
     * Shared log tag; DelayedWorkRunnable also logs under it.
     */
    public static final String TAG = Logger2.createTag("DelayedWorkTracker");

    /**
     * DelayedWorkRunnable reads this field directly and hands it a WorkSpec each time it runs.
     */
    public final AlarmScheduler alarmManager;
    public final MapProjection workManagerClock;
    public final HashMap scheduledWork;

    /**
     * @param alarmManager the scheduler that receives the work
     * @param clock        a {@link MapProjection}
     */
    public DelayedWorkTracker(AlarmScheduler alarmManager, MapProjection clock) {
        this.alarmManager = alarmManager;
        this.workManagerClock = clock;
        this.scheduledWork = new HashMap<>();
    }
}
