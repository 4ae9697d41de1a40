/*
 * A Callable whose result type depends on mode: a String or null for mode 0 and a boxed int result
 * code otherwise. The reverse-geocode path writes its lookup into the static GeoUtils.addresses
 * before reading it back, so tasks running at the same time share that list. The other path queues
 * the intent on the ServiceStarter singleton. It then resolves and caches the messaging service's
 * class name under the starter's lock and starts that service.
 */
package app.location;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Parcelable;
import android.util.Log;

import logging.Logger2;
import app.messaging.MessagingBroadcastProcessor;
import app.messaging.ServiceStarter;
import app.messaging.WakeLockHolder;

import com.caldeto.tc2.automation.common.view.ParcelableExtras;
import com.caldeto.tc2.core.utils.AppUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Mode 0 reverse-geocodes a location into an address string; any other mode starts the
 * messaging service for the given intent and returns a result code.
 */
public final class GeocodeOrServiceTask implements Callable {

    public final int mode;
    public final Context context;
    public final Parcelable input;

    /**
     * input must be a Location when mode is 0 and an Intent for any other mode; call casts it and
     * fails otherwise.
     */
    public GeocodeOrServiceTask(Context context, Parcelable parcelable, int mode) {
        this.mode = mode;
        this.context = context;
        this.input = parcelable;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        String result = null;
        switch (mode) {
            case 0: {
                Location location = (Location) this.input;
                Locale locale = Locale.getDefault();
                Context context = this.context;
                // The geocoder uses the device's default locale, so the address text follows it.
                Geocoder geocoder = new Geocoder(context, locale);
                if (location != null) {
                    try {
                        // On Android 13 and later the result arrives later through
                        // GeocodeCallback; this background thread waits for it.
                        if (AppUtils.isAndroid13OrLater()) {
                            GeocodeCallback callback = new GeocodeCallback();
                            ParcelableExtras.reverseGeocode(geocoder, location.getLatitude(), location.getLongitude(), callback);
                            // await has no timeout; on error the callback's list stays null, which
                            // is written to the shared list and leads to a null result.
                            callback.done.await();
                            GeoUtils.addresses = callback.addresses;
                        } else {
                            // Asks for at most one result; only the first address is formatted
                            // anyway.
                            GeoUtils.addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        }
                    } catch (Exception e) {
                        // Geocoder failures are logged and the method returns null.
                        Logger2.error("g9.c", e.getMessage());
                        return null;
                    }
                }
                // Reads the shared static list, so it returns whatever that list holds now. A null
                // location skips the lookup and returns null.
                List<Address> addresses = location != null ? GeoUtils.addresses : null;
                // An empty or null list gives a null result.
                if (addresses != null && addresses.size() > 0) {
                    Logger2.debug("g9.c", "address value == " + String.valueOf(addresses.get(0)));
                    result = GeoUtils.formatAddress(addresses.get(0));
                }
                return result;
            }
            default: {
                Context context = this.context;
                Intent messageIntent = (Intent) this.input;
                Object lock = MessagingBroadcastProcessor.lock;
                ServiceStarter starter = ServiceStarter.getInstance();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                // The message is queued on the starter before the start request; the service
                // intent itself carries only the action and package.
                starter.messagingEvents.offer(messageIntent);
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                serviceIntent.setPackage(context.getPackageName());
                // The service class name is resolved once and cached on the starter; while
                // resolution fails nothing is cached, so each call tries again.
                synchronized (starter) {
                    String className = starter.serviceClassName;
                    if (className != null) {
                        result = className;
                    } else {
                        ResolveInfo info = context.getPackageManager().resolveService(serviceIntent, 0);
                        ServiceInfo serviceInfo;
                        if (info != null && (serviceInfo = info.serviceInfo) != null) {
                            String name;
                            // Only a service declared in this app's own package is pinned; any
                            // other match leaves the intent limited to the package alone.
                            if (context.getPackageName().equals(serviceInfo.packageName)
                                    && (name = serviceInfo.name) != null) {
                                // A leading dot marks a name relative to the package: package a.b
                                // with .S becomes a.b.S.
                                result = name.startsWith(".") ? context.getPackageName() + serviceInfo.name : serviceInfo.name;
                                starter.serviceClassName = result;
                            } else {
                                Log.e("FirebaseMessaging",
                                        "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                        + serviceInfo.packageName + "/" + serviceInfo.name);
                            }
                        } else {
                            Log.e("FirebaseMessaging",
                                    "Failed to resolve target intent service, skipping classname enforcement");
                        }
                    }
                }
                // Without a resolved name the intent is still restricted to this package by
                // setPackage.
                if (result != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(result));
                    }
                    serviceIntent.setClassName(context.getPackageName(), result);
                }

                int resultCode;
                try {
                    ComponentName component;
                    // With the wake lock permission the start goes through WakeLockHolder;
                    // otherwise a plain startService is used.
                    if (starter.hasWakeLockPermission(context)) {
                        component = WakeLockHolder.startWakefulService(context, serviceIntent);
                    } else {
                        component = context.startService(serviceIntent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }

                    // Result codes: -1 when a service started, 404 when none matched, 401 on a
                    // SecurityException and 402 when a background start is refused with
                    // IllegalStateException.
                    if (component == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        resultCode = 404;
                    } else {
                        resultCode = -1;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    resultCode = 401;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    resultCode = 402;
                }
                // Autoboxed to Integer, since call returns Object.
                return resultCode;
            }
        }
    }
}
