package com.caldeto.tc2.geofence.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static com.caldeto.tc2.scenes.view.ScenesJobTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.about.AboutActivity;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.geofence.data.GeofenceRuntimeJobTest;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.SignedIn;

/** The user picks a location in the geofence setup, places its fence on the map and saves it. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceSetupJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // The device: location on (GPS), and the app allowed its location and notifications.
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stop() {
        app.close();
    }

    /** Opens the geofence setup from the dashboard, picks the named location, drags its fence's radius out and saves it. */
    public static void saveFence(DashboardActivity dashboard, String location) {
        saveFence(dashboard, location, false);
    }

    /** The same, centering the fence on the phone first when asked (the current-location button, then Update). */
    static void saveFence(DashboardActivity dashboard, String location, boolean centerOnPhone) {
        AboutActivity about = SignedIn.fromDrawer(dashboard, R.id.about, AboutActivity.class);
        assertTrue(SignedIn.waitFor(() -> about.findViewById(R.id.whats_new_layout) != null));
        Tap.tap(about.findViewById(R.id.whats_new_layout));

        GeoFencingActivity geo = Robolectric.buildActivity(GeoFencingActivity.class,
                Shadows.shadowOf(about).getNextStartedActivity()).setup().get();
        RecyclerView list = LocationSelectFragment.recyclerView;
        View[] row = new View[1];
        assertTrue(SignedIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), location)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        }));
        Tap.tap(row[0]);

        Fragment[] map = new Fragment[1];
        assertTrue(SignedIn.waitFor(() -> (map[0] = geo.getSupportFragmentManager()
                .findFragmentById(R.id.geofencing_fragment_container)) instanceof GeofenceMapFragment
                && map[0].getView() != null && map[0].getView().findViewById(R.id.save_coordinates).isShown()));
        // Once the map has loaded, the fence shows over it and the wait for the phone's position ends.
        GeofenceMapFragment fence = (GeofenceMapFragment) map[0];
        assertTrue(SignedIn.waitFor(() -> fence.overlayView != null && fence.overlayView.isShown() && fence.overlayView.getWidth() > 0
                && geo.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null));
        if (centerOnPhone) {
            Tap.tap(fence.getView().findViewById(R.id.fab_current_loc));
            Tap.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        }
        // The finger drags the radius handle (drawn at the radius marker) 20 px further out.
        android.graphics.Point handle = fence.map.getProjection().toScreenLocation(fence.radiusMarker.getPosition());
        long now = android.os.SystemClock.uptimeMillis();
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 10}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_UP, 20}}) {
            fence.overlayView.dispatchTouchEvent(MotionEvent.obtain(now, now, touch[0], handle.x + touch[1], handle.y, 0));
        }
        Tap.tap(map[0].getView().findViewById(R.id.save_coordinates));
    }

    /** The fence's address, which the geocoder gives later (as on Android 13 and later), is that of the place looked up. */
    @Test
    @org.robolectric.annotation.Config(shadows = LaterGeocoder.class)
    public void addressIsThatOfThePlace() throws Exception {
        android.location.Location place = new android.location.Location(LocationManager.GPS_PROVIDER);
        place.setLatitude(41.5);
        place.setLongitude(-73.25);
        assertEquals("1 Lake Rd", new app.location.GeocodeOrServiceTask(RuntimeEnvironment.getApplication(), place, 0).call());
    }

    /** A geocoder that answers from another thread a moment after the call. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class LaterGeocoder {
        @org.robolectric.annotation.Implementation
        protected void getFromLocation(double latitude, double longitude, int maxResults, android.location.Geocoder.GeocodeListener listener) {
            android.location.Address address = new android.location.Address(java.util.Locale.US);
            address.setAddressLine(0, "1 Lake Rd");
            new Thread(() -> {
                try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
                listener.onGeocode(java.util.List.of(address));
            }).start();
        }
    }

    /** A new fence for each of the account's locations: placed at the phone (the second also by its Update), its radius dragged out, saved (on, GeofenceStatus 2). */
    @Test
    public void fenceIsPlacedResizedAndSavedForEachLocation() throws Exception {
        // The account has two locations, neither with a fence yet (the partner's -1000, -1000): the setup asks which one.
        Object home = state(app.server, "home");
        GeofenceRuntimeJobTest.set(home, "secondListed", true);
        Object[] locations = {home, state(home, "second")};
        for (Object location : locations) {
            GeofenceRuntimeJobTest.set(location, "geofenceLatitude", -1000.0);
            GeofenceRuntimeJobTest.set(location, "geofenceLongitude", -1000.0);
        }
        android.location.Location phone = new android.location.Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(41.5);
        phone.setLongitude(-73.25);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, phone);
        DashboardActivity dashboard = app.dashboard();
        String[] names = {"Home", "Lake House"};
        for (int i = 0; i < 2; i++) {
            saveFence(dashboard, names[i], i == 1);
            Object location = locations[i];
            // The fence of that location (its id: the user's and the location's ids) is on the server, around the phone, larger than the 500 m it starts with.
            String id = java.util.Base64.getEncoder().encodeToString(("1_" + (101 + i)).getBytes());
            assertTrue(names[i], SignedIn.waitFor(() -> {
                try {
                    return id.equals(state(location, "geofenceId")) && (int) state(location, "geofenceStatus") == 2
                            && (double) state(location, "geofenceLatitude") == 41.5 && (double) state(location, "geofenceLongitude") == -73.25
                            && (double) state(location, "geofenceRadius") > 500;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }));
        }
    }
}
