/* Stand-in for Google Play services (maps/location/tasks), a host library not served by Maven Central: only the members the app calls, with plain local behaviour. */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

/**
 * A failure the user can resolve (e.g. by turning location on). Without Play services on this
 * host there is no resolution screen to start, so startResolutionForResult does nothing.
 */
public class ResolvableApiException extends ApiException {

    public ResolvableApiException(int statusCode, String message) {
        super(statusCode, message);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
