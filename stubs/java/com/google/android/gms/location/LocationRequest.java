/* Stand-in for Google Play services (maps/location/tasks), a host library not served by Maven Central: only the members the app calls, with plain local behaviour. */
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;

    /** The fields under the short names some callers set directly: i priority, j interval (ms),
     *  k fastest interval (ms), l whether the fastest interval was set explicitly, m expiration
     *  (elapsed-realtime ms). */
    public int i = PRIORITY_BALANCED_POWER_ACCURACY;
    public long j = 3600000L;
    public long k = 600000L;
    public boolean l;
    public long m = Long.MAX_VALUE;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Checks an interval: it must not be negative. */
    public static void h0(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }

    public LocationRequest setInterval(long millis) {
        h0(millis);
        j = millis;
        if (!l) {
            k = (long) (millis / 6.0);
        }
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        h0(millis);
        l = true;
        k = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.i = priority;
        return this;
    }

    public long getInterval() {
        return j;
    }

    public long getFastestInterval() {
        return k;
    }

    public int getPriority() {
        return i;
    }
}
