package com.caldeto.tc2.geofence.data;

import static com.caldeto.tc2.scenes.view.ScenesJobTest.state;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.caldeto.tc2.geofence.data.broadcast.GeofenceBroadcastReceiver;
import com.caldeto.tc2.geofence.view.GeofenceSetupJobTest;
import com.google.android.gms.location.GeofencingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testsupport.SignedIn;

/** Part D, job 15: a fence set up by the user is registered, and leaving it posts to the geofence partner's callback URL. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceRuntimeJobTest {

    private SignedIn app;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        Shadows.shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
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

    static void set(Object of, String name, Object value) throws Exception {
        java.lang.reflect.Field field = of.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(of, value);
    }

    @Test
    public void leavingTheFencePostsToTheCallbackUrl() throws Exception {
        Object home = state(app.server, "home");
        set(home, "secondListed", true);
        // No fence is set up yet (the partner's fence at -1000, -1000): the user places a new one.
        set(home, "geofenceLatitude", -1000.0);
        set(home, "geofenceLongitude", -1000.0);
        GeofenceSetupJobTest.saveFence(app.dashboard(), "Home");
        // The fences the app registered with the location services (their stand-in).
        Map<?, ?> fences = (Map<?, ?>) state(new GeofencingClient(context), "REGISTERED");
        assertTrue(SignedIn.waitFor(() -> !fences.isEmpty()));
        // The location services tell the app the phone left the fence.
        Intent exit = new Intent("android.location.GEOFENCE_RECEIVED").putExtra("geofence_transition", 2)
                .putStringArrayListExtra("geofence_ids", new ArrayList<>(List.of((String) fences.keySet().iterator().next())));
        new GeofenceBroadcastReceiver().onReceive(context, exit);
        List<?> told = (List<?>) state(home, "geofenceExits");
        assertTrue(SignedIn.waitFor(() -> told.contains(java.util.Base64.getEncoder().encodeToString("1_101".getBytes()))));
    }
}
