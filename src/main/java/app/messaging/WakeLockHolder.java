/*
 * Takes a partial wake lock when a power service is available and then starts the service; this
 * method does not release the lock, so the timeout ends it after at most 60 seconds.
 */
package app.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/** Starts a service while holding a partial wake lock for up to a minute. */
public final class WakeLockHolder {
    private static final long WAKE_LOCK_TIMEOUT = 60000L;

    private WakeLockHolder() {
    }

    public static ComponentName startWakefulService(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            PowerManager.WakeLock wakeLock =
                    powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:app.messaging");
            // Unreferenced, a single release frees the lock however often it was acquired.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(WAKE_LOCK_TIMEOUT);
        }
        // The service is started even without a power manager, only without the lock.
        return context.startService(intent);
    }
}
