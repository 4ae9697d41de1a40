package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Starts the push messaging service: keeps the queued message intents for the service and the
 * resolved class name of the service.
 */
public final class ServiceStarter {
    private static ServiceStarter instance;

    /** Message intents waiting for the service to take them. */
    public final Queue<Intent> messagingEvents = new ArrayDeque<>();

    /** The resolved messaging service class, once known. */
    public String serviceClassName;

    private Boolean hasWakeLockPermission;

    private ServiceStarter() {
    }

    public static synchronized ServiceStarter getInstance() {
        if (instance == null) {
            instance = new ServiceStarter();
        }
        return instance;
    }

    public boolean hasWakeLockPermission(Context context) {
        if (hasWakeLockPermission == null) {
            hasWakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK")
                    == PackageManager.PERMISSION_GRANTED;
        }
        return hasWakeLockPermission;
    }
}
