/* Stand-in for Google Play services (maps/location/tasks), a host library not served by Maven Central: only the members the app calls, with plain local behaviour. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/** Answers from the framework LocationManager's last known fixes. */
public class FusedLocationProviderClient {
    /**
     * Calls the callback once, at once, with the newest last-known fix, ignoring request and
     * looper, whereas Play services keeps delivering updates on the looper until removed.
     */
    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private Location lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastKnown());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location location = lastKnown();
        if (location != null && callback != null) {
            callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }
}
