package com.caldeto.tc2.geofence.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static com.caldeto.tc2.scenes.view.ScenesJobTest.state;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.about.AboutActivity;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testsupport.SignedIn;

/** Part D, job 14: the user picks a location in the geofence setup, places its fence on the map and saves it. */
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

    /** Opens the geofence setup from the dashboard, picks the named location and saves its fence as placed. */
    public static void saveFence(DashboardActivity dashboard, String location) {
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
        Tap.tap(map[0].getView().findViewById(R.id.save_coordinates));

    }

    @Test
    public void fenceIsSavedForTheLocationChosen() throws Exception {
        // The account has two locations: the setup asks which one.
        Object home = state(app.server, "home");
        java.lang.reflect.Field two = home.getClass().getDeclaredField("secondListed");
        two.setAccessible(true);
        two.set(home, true);
        DashboardActivity dashboard = app.dashboard();
        saveFence(dashboard, "Home");
        // The fence of that location (its id: the user's and the location's ids) is on the server.
        String id = java.util.Base64.getEncoder().encodeToString("1_101".getBytes());
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return id.equals(state(home, "geofenceId"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }
}
