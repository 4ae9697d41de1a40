package app.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.session.CommonCache;

/**
 * Follows the app's activities to know whether the app is in the foreground: when the last
 * started activity stops the app goes to the background (its time is kept for the keep-alive
 * decision), and the foreground time of the session is summed up for analytics.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /** Seconds spent in the foreground in the current session (whole periods already ended). */
    public static long foregroundTime;
    /** Start of the current foreground period (ms), 0 when in the background. */
    public static long foregroundStartTime;
    /** Start of the session's first foreground period (ms), 0 before one. */
    public static long sessionStartTime;
    /** When the app went to the background (ms), 0 while in the foreground. */
    public static long backgroundSince;

    private int startedActivities;

    /** Milliseconds since the app went to the background (0 while it is in the foreground). */
    public static long getBackgroundDuration() {
        return backgroundSince > 0L ? System.currentTimeMillis() - backgroundSince : 0L;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            long now = System.currentTimeMillis();
            foregroundStartTime = now;
            if (sessionStartTime == 0L) {
                sessionStartTime = now;
            }
            CommonCache.getInstance().isInForeground = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            long now = System.currentTimeMillis();
            if (foregroundStartTime > 0L) {
                foregroundTime += (now - foregroundStartTime) / 1000L;
                foregroundStartTime = 0L;
            }
            backgroundSince = now;
            CommonCache.getInstance().isInForeground = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        backgroundSince = 0L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
