/*
 * Runnable that logs the work spec's id under DelayedWorkTracker's tag and then hands the spec to
 * the tracker's alarm scheduler. It keeps only the spec and the tracker.
 */
package app.delayedwork;

import app.work.Logger2;

import app.work.model.WorkSpec;

public final class DelayedWorkRunnable implements Runnable {
    public final WorkSpec workSpec;
    public final DelayedWorkTracker tracker;

    public DelayedWorkRunnable(DelayedWorkTracker delayedWorkTracker, WorkSpec workSpec2) {
        tracker = delayedWorkTracker;
        workSpec = workSpec2;
    }

    @Override // java.lang.Runnable
    public void run() {
        Logger2.getInstance().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", new Object[]{workSpec.id}));
        tracker.alarmManager.schedule(workSpec);
    }
}
