package com.caldeto.tc2.geofence.data;

import static com.caldeto.tc2.scenes.view.ScenesJobTest.state;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.geofence.RegistrationManager;
import com.caldeto.tc2.geofence.data.broadcast.GeofenceBroadcastReceiver;
import com.caldeto.tc2.geofence.view.GeofenceSetupJobTest;
import com.google.android.gms.location.GeofencingClient;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import testsupport.SignedIn;

/** A fence set up by the user is registered, leaving it posts to the geofence partner's callback URL, or tells the user when it cannot. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceRuntimeJobTest {

    private SignedIn app;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        Shadows.shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        android.location.Location phone = new android.location.Location(LocationManager.GPS_PROVIDER); // where the phone is
        phone.setLatitude(40.71);
        phone.setLongitude(-74.0);
        Shadows.shadowOf(context.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, phone);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        // What the work library's start-up entry of a merged manifest does, once a process.
        WorkManager.initialize(context, new Configuration.Builder().build());
    }

    @After
    public void stop() {
        app.close();
    }

    public static void set(Object of, String name, Object value) throws Exception {
        java.lang.reflect.Field field = of.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(of, value);
    }

    /** The user places a new fence (none is set up yet: the partner's fence at -1000, -1000); the fences registered. */
    private Map<?, ?> placeFence() throws Exception {
        Object home = state(app.server, "home");
        set(home, "secondListed", true);
        set(home, "geofenceLatitude", -1000.0);
        set(home, "geofenceLongitude", -1000.0);
        GeofenceSetupJobTest.saveFence(app.dashboard(), "Home");
        // The fences the app registered with the location services (their stand-in).
        Map<?, ?> fences = (Map<?, ?>) state(new GeofencingClient(context), "REGISTERED");
        assertTrue(SignedIn.waitFor(() -> !fences.isEmpty()));
        return fences;
    }

    /** The location services tell the app the phone left the fence. */
    private void leave(Map<?, ?> fences) {
        Intent exit = new Intent("android.location.GEOFENCE_RECEIVED").putExtra("geofence_transition", 2)
                .putStringArrayListExtra("geofence_ids", new ArrayList<>(List.of((String) fences.keySet().iterator().next())));
        new GeofenceBroadcastReceiver().onReceive(context, exit);
    }

    @Test
    public void leavingTheFencePostsToTheCallbackUrl() throws Exception {
        leave(placeFence());
        List<?> told = (List<?>) state(state(app.server, "home"), "geofenceExits");
        assertTrue(SignedIn.waitFor(() -> told.contains(java.util.Base64.getEncoder().encodeToString("1_101".getBytes()))));
        // The location services then report the fences not available (1000): the app forgets them, to register them anew.
        new GeofenceBroadcastReceiver().onReceive(context, new Intent("android.location.GEOFENCE_RECEIVED").putExtra("geofence_error", 1000));
        assertTrue(RegistrationManager.geofenceCache.isEmpty());
    }

    /** With no network the work retries twice (30 s, 60 s), then tells the user: a notification, or a toast on the open app. */
    @Test
    @Config(instrumentedPackages = "androidx.work") // the work library reads the test's clock: its backoff passes as the clock runs
    public void leavingOfflineTellsTheUserAfterTheRetries() throws Exception {
        Map<?, ?> fences = placeFence();
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED; // the app put away
        Shadows.shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(List.of(app));
        String text = context.getString(R.string.msg_you_have_exited_your);
        leave(fences);
        long start = SystemClock.uptimeMillis();
        assertTrue(SignedIn.waitFor(() -> {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            return Shadows.shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                    .anyMatch(n -> text.equals(n.extras.getString(Notification.EXTRA_TEXT)));
        }));
        assertTrue(SystemClock.uptimeMillis() - start >= 90_000);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND; // the dashboard open again
        leave(fences);
        assertTrue(SignedIn.waitFor(() -> {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            return text.equals(ShadowToast.getTextOfLatestToast());
        }));
    }
}
