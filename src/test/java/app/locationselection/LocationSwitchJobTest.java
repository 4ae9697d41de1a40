package app.locationselection;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import session.SessionManager;
import start.AppStart;
import testsupport.SignedIn;

/** Part D, job 16: the user switches to the account's other location from the dashboard's title. */
@RunWith(RobolectricTestRunner.class)
public class LocationSwitchJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** Picks the named location in the list the dashboard's title opens. */
    public static void switchTo(DashboardActivity dashboard, String name) {
        Tap.tap(row(dashboard, name));
    }

    /** Opens the location list from the dashboard's title and gives the named location's row, with its arming state. */
    static View row(DashboardActivity dashboard, String name) {
        String locations = dashboard.getString(R.string.locations);
        assertTrue(SignedIn.waitFor(() -> dashboard.findViewById(R.id.location_name).isShown()
                && !shows(dashboard.findViewById(R.id.location_name), locations)));
        Tap.tap(dashboard.findViewById(R.id.toolbar_layout));

        View[] row = new View[1];
        assertTrue(SignedIn.waitFor(() -> {
            RecyclerView list = dashboard.findViewById(R.id.location_recycler_view);
            for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
                // The other location's row, with its arming state from the account's security status.
                View child = list.getChildAt(i);
                if (shows(child, name) && shows(child, "Disarmed")) row[0] = child;
            }
            return row[0] != null;
        }));
        return row[0];
    }

    /** Home has the Clips tab (it takes Unicorn cameras); Lake House, with two partitions too, the Dispatch tab at that position. */
    @Test
    public void switchToTheOtherLocation() throws Exception {
        Object home = com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home"), lake = com.caldeto.tc2.scenes.view.ScenesJobTest.state(home, "second");
        for (Object[] flag : new Object[][] {{home, "secondListed"}, {lake, "dispatchEvents"}}) {
            java.lang.reflect.Field field = flag[0].getClass().getDeclaredField((String) flag[1]);
            field.setAccessible(true);
            field.set(flag[0], true);
        }
        java.lang.reflect.Constructor<?> partition = Class.forName("standin.Home$Partition").getDeclaredConstructor(int.class, String.class);
        partition.setAccessible(true);
        ((java.util.Map<Object, Object>) com.caldeto.tc2.scenes.view.ScenesJobTest.state(lake, "partitions")).put(2, partition.newInstance(2, "Boathouse"));
        standin.CameraState.noCameras(app.server, java.util.Map.of("home.dt.unicorn", 1));
        DashboardActivity dashboard = app.dashboard();
        java.util.function.Supplier<java.util.List<String>> tabs = () -> ((app.tabs.TabPagerAdapter) dashboard.mainFragment.viewPager.getAdapter()).titles;
        String clips = dashboard.getString(R.string.clips_tab);
        assertTrue(SignedIn.waitFor(() -> tabs.get().contains(clips)));
        switchTo(dashboard, "Lake House");
        assertTrue(SignedIn.waitFor(() -> SessionManager.getSelectedLocationId() == 102
                && shows(dashboard.findViewById(R.id.location_name), "Lake House")));
        // The home screen reloads for the other location: its partitions; and its tabs.
        assertTrue(SignedIn.waitFor(() -> shows(dashboard.getWindow().getDecorView(), "Cabin")));
        assertTrue(SignedIn.waitFor(() -> tabs.get().contains(dashboard.getString(R.string.dispatch)) && !tabs.get().contains(clips)));
        AppStart.save(dashboard, new File("target/shots"), "lake-house");
        // And back: the list opens again from the title.
        switchTo(dashboard, "Home");
        assertTrue(SignedIn.waitFor(() -> SessionManager.getSelectedLocationId() == 101
                && shows(dashboard.findViewById(R.id.location_name), "Home")
                && shows(dashboard.getWindow().getDecorView(), "Garage")));
    }

    /** A location whose panel is out of sync shows it in the list, and its sync button syncs it at the server. */
    @Test
    public void syncTheOtherLocation() throws Exception {
        Object home = com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home"), lake = com.caldeto.tc2.scenes.view.ScenesJobTest.state(home, "second");
        java.lang.reflect.Field listed = home.getClass().getDeclaredField("secondListed"), sync = home.getClass().getDeclaredField("syncStatus");
        listed.setAccessible(true);
        sync.setAccessible(true);
        listed.set(home, true);
        sync.set(lake, 0);
        DashboardActivity dashboard = app.dashboard();
        View lakeHouse = row(dashboard, "Lake House");
        assertTrue(SignedIn.waitFor(() -> shows(lakeHouse, dashboard.getString(R.string.sync_unsuccessful))));
        Tap.tap(lakeHouse.findViewById(R.id.location_row_arrow));

        assertTrue(SignedIn.waitFor(() -> {
            try { return (int) sync.get(lake) == 1; } catch (IllegalAccessException e) { throw new AssertionError(e); }
        }));
        // Lake House's own row shows it synced (Home's row already shows Synced).
        RecyclerView list = dashboard.findViewById(R.id.location_recycler_view);
        assertTrue(SignedIn.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), "Lake House") && shows(list.getChildAt(i), dashboard.getString(R.string.synced))) return true;
            }
            return false;
        }));
    }
}
