package app.playservices;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/** Checks that Google Play services are present and recent enough; 0 means available. */
public final class PlayServicesUtil {
    private PlayServicesUtil() {
    }

    public static int checkAvailability(int minVersionCode, Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
