/*
 * Registers circular geofences with Google Play services for saved location points and removes
 * geofences whose IDs are pending removal. A caller passes a Context to setContextAndRegister on
 * the shared INSTANCE, which connects the Play services client when Play services and location are
 * available; onConnectionSuccessful then clears stale geofences and runs configureGeofence.
 * configureGeofence reads RegistrationManager's registrationsArray and pendingNames, sends one add
 * request built by buildRequest with a broadcast PendingIntent aimed at GeofenceBroadcastReceiver,
 * then issues one removal per pending ID. If the client is not connected yet, it starts a
 * connection and runs again from the callback.
 */
package geofence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.LongSparseArray;

import com.caldeto.tc2.geofence.data.broadcast.GeofenceBroadcastReceiver;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import app.data.request.LocationPoint;

import java.util.ArrayList;
import java.util.Iterator;

import app.location.LocationUtils;

import logging.Logger2;

import play.ConnectionCallbacks;
import app.play.GoogleApiClientManager;

import app.geofence.RegistrationManager;

public final class GeofenceRegisterService implements ConnectionCallbacks {
    @SuppressLint({"StaticFieldLeak"})
    public static final GeofenceRegisterService INSTANCE = new GeofenceRegisterService();
    /**
     * Set by setContextAndRegister; configureGeofence uses it for the permission check, the
     * GeofencingClient and the PendingIntent, so it must be set before any call reaches
     * configureGeofence.
     */
    public Context context;

    /**
     * Wraps the list in one request and skips null entries; any other element that is not a
     * Geofence makes the cast throw ClassCastException. Its only caller here passes a non-empty
     * list.
     */
    public static GeofencingRequest buildRequest(ArrayList arrayList) {
        final GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // 0 sets none of the Geofence initial-trigger flags (enter 1, exit 2, dwell 4), so
        // registering fires no event for a device already inside a fence.
        builder.setInitialTrigger(0);
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Geofence geofence = (Geofence) it.next();
                if (geofence != null) {
                    builder.addGeofence(geofence);
                }
            }
        }
        return builder.build();
    }

    /**
     * Does nothing at all without location permission: no registration, no removal and no connect
     * attempt.
     */
    public final void configureGeofence() {
        Logger2.info("a", "configureGeofence");
        if (LocationUtils.hasLocationPermission(this.context)) {
            GoogleApiClientManager googleApiClientManager = GoogleApiClientManager.instance;
            boolean isConnected = googleApiClientManager.isConnected();
            Context context2 = this.context;
            // When not connected, everything below is skipped and a connection is started instead;
            // onConnectionSuccessful then calls this method again.
            if (isConnected) {
                final ArrayList arrayList = new ArrayList();
                RegistrationManager registrationManager = RegistrationManager.instance;
                StringBuilder builder = new StringBuilder(" valuesToRegister = ");
                LongSparseArray longSparseArray = registrationManager.registrationsArray;
                // An empty array is logged as null, so the message shows there is nothing to
                // register.
                builder.append(longSparseArray.size() <= 0 ? null : longSparseArray);
                Logger2.debug("a", builder.toString());
                LongSparseArray longSparseArray2 = registrationManager.registrationsArray;
                if ((longSparseArray2.size() > 0 ? longSparseArray2 : null) != null) {
                    LongSparseArray longSparseArray4 = longSparseArray2.size() > 0 ? longSparseArray2 : null;
                    int size = longSparseArray4.size();
                    for (int i = 0; i < size; i++) {
                        LocationPoint locationPoint = (LocationPoint) longSparseArray4.valueAt(i);
                        if (locationPoint != null) {
                            Logger2.info("a", "configureGeofence -- > geoFenceID = " + locationPoint.label + " mLatitude = " + locationPoint.latitude + " mLongitude = " + locationPoint.longitude + "mRadius = " + locationPoint.radius);
                            // Concatenation turns the label, whatever its type, into the String
                            // request ID.
                            String requestId = "" + locationPoint.label;
                            double latitude = locationPoint.latitude;
                            double longitude = locationPoint.longitude;
                            float radius = locationPoint.radius;
                            Logger2.info("a", "Geofence Registration");
                            Geofence geofence;
                            try {
                                // Enter and exit, never expiring, reported within 180 s.
                                geofence = new Geofence.Builder()
                                        .setRequestId(requestId)
                                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                                        .setCircularRegion(latitude, longitude, radius)
                                        .setExpirationDuration(Geofence.NEVER_EXPIRE)
                                        .setNotificationResponsiveness(180000)
                                        .build();
                            } catch (IllegalArgumentException e) {
                                // Only this point is dropped when the builder rejects its values;
                                // the loop carries on with the remaining points.
                                Logger2.debug("a", "Lat long seem to be wrong" + e);
                                geofence = null;
                            }
                            if (geofence != null) {
                                arrayList.add(geofence);
                            }
                        }
                    }
                }
                // Only a non-empty list reaches buildRequest, so a request with no geofences is
                // never built.
                if (arrayList.size() > 0) {
                    try {
                        GeofencingClient geofencingClient = LocationServices.getGeofencingClient(context2);
                        GeofencingRequest buildRequest = buildRequest(arrayList);
                        Context context3 = this.context;
                        Logger2.info("GeofenceBroadcastReceiver", "Receiver  geofence intent");
                        Intent intent = new Intent(context3, (Class<?>) GeofenceBroadcastReceiver.class);
                        intent.setAction("android.location.GEOFENCE_RECEIVED");
                        // FLAG_UPDATE_CURRENT, plus FLAG_MUTABLE from API 31 on. With request code 0
                        // and the same intent, each call reuses and updates one PendingIntent.
                        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                        // The add runs asynchronously; its outcome only reaches the log, and
                        // removals below start without waiting for it.
                        geofencingClient.addGeofences(buildRequest, broadcast)
                                .addOnSuccessListener(result -> Logger2.info("a", "Geofences added"))
                                .addOnFailureListener(e -> Logger2.error("a", "Failed to add geofences", e));
                    } catch (SecurityException e) {
                        // Covers location permission lost after the earlier check; the error is
                        // logged and the removals below still run.
                        Logger2.error("a", "Error while setting Geofence", e);
                    }
                }
                // Removals run whether or not anything was added; an empty list becomes null so
                // the loop is skipped.
                ArrayList arrayList2 = RegistrationManager.instance.pendingNames;
                if (arrayList2.size() <= 0) {
                    arrayList2 = null;
                }
                if (arrayList2 != null) {
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        final String geofenceId = (String) it.next();
                        androidx.appcompat.widget.LogMessages.logValue(" removeGeofenceById = ", geofenceId, "a");
                        if (geofenceId != null) {
                            // Each pending ID gets its own removal request, so one failure leaves
                            // the others unaffected; null IDs are skipped.
                            ArrayList arrayList3 = new ArrayList();
                            arrayList3.add(geofenceId);
                            GeofencingClient geofencingClient2 = LocationServices.getGeofencingClient(context2);
                            geofencingClient2.removeGeofences(arrayList3)
                                    .addOnSuccessListener(result -> Logger2.info("a", "Geofence removed " + geofenceId))
                                    .addOnFailureListener(e -> Logger2.error("a", "Failed to remove geofence " + geofenceId, e));
                        }
                    }
                    return;
                }
                return;
            }
            // This object is passed as the callback, which leads back into this method through
            // onConnectionSuccessful.
            googleApiClientManager.connect(context2, this);
        }
    }

    @Override
    public final void onConnectionSuccessful() {
        Logger2.info("a", "GeofenceRegisterService onConnectionSuccessful");
        // Stale geofences are cleared first, then the current points are registered.
        LocationUtils.removeStaleGeofences(this.context);
        configureGeofence();
    }

    /**
     * Entry point: stores the Context for every later call, then either connects or tears the
     * client down.
     */
    public final void setContextAndRegister(Context context2) {
        this.context = context2;
        // Without Play services or with location off, an existing client is disconnected and
        // nothing is registered; with no client the method just returns.
        if (!LocationUtils.isPlayServicesAvailable(context2) || !LocationUtils.isLocationEnabled(context2)) {
            GoogleApiClientManager googleApiClientManager = GoogleApiClientManager.instance;
            if (googleApiClientManager.apiClient != null) {
                googleApiClientManager.disconnect();
                return;
            }
            return;
        }
        // Registration is driven from onConnectionSuccessful rather than here.
        GoogleApiClientManager.instance.connect(context2, this);
    }
}
