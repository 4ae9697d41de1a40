/*
 * Robolectric tests that unlock a lock from the Devices tab. start() signs in, adds a second
 * location to the server's home state, builds the dashboard and opens the Devices tab, and stores
 * these in the shared fields each test uses. Each test taps a lock row's state toggle and then
 * polls: one test checks the server's device record, the other checks the row's text after
 * switching to the second location. stop() closes the signed-in session after each test.
 */
package com.caldeto.tc2.automation.common.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.device;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.row;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.state;
import static app.locationselection.LocationSwitchJobTest.opened;
import static app.locationselection.LocationSwitchJobTest.switchTo;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import testsupport.SignedIn;

/** A lock in the Devices tab unlocks. */
@RunWith(RobolectricTestRunner.class)
public class LockJobTest {

    private SignedIn app;
    private DashboardActivity dashboard;
    private Fragment tab;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // This runs before dashboard() so the dashboard is built while the server already holds
        // the second location.
        standin.HomeState.secondLocation(app.server);
        dashboard = app.dashboard();
        tab = openTab(dashboard, dashboard.getString(R.string.devices));
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void tappingTheLockUnlocksIt() throws Exception {
        View toggle = row(tab, "Front Door Lock").deviceStateLayout;
        Tap.tap(toggle);

        // waitFor's boolean result is asserted, so the test fails if the condition is still false
        // when waitFor gives up.
        assertTrue(SignedIn.waitFor(() -> {
            // Device 2001's server-side state must read 0. Reflection errors are rethrown as
            // AssertionError so the lambda throws no checked exception.
            try { return (int) state(device(app, 2001), "state") == 0; } catch (Exception e) { throw new AssertionError(e); }
        }));
    }

    /** At the second location, as at Home, the lock's row reads its new state once the command has ended. */
    @Test
    public void theSecondLocationsLockUnlocks() {
        switchTo(dashboard, "Lake House");
        // Both parts must hold: the header names the new location, and the tab pager has been
        // rebuilt without a partitions tab.
        assertTrue(SignedIn.waitFor(() -> shows(dashboard.findViewById(R.id.location_name), "Lake House")
                && !((app.tabs.TabPagerAdapter) dashboard.mainFragment.viewPager.getAdapter()).titles.contains(dashboard.getString(R.string.partitions))));
        // The Devices page in view.
        Fragment lakeTab = FragmentManager.findFragment(opened(dashboard, dashboard.getString(R.string.devices), "Boathouse Lock"));
        Tap.tap(row(lakeTab, "Boathouse Lock").deviceStateLayout);

        assertTrue("Boathouse Lock unlocked", SignedIn.waitFor(() -> shows(row(lakeTab, "Boathouse Lock"), dashboard.getString(R.string.unlocked))));
    }
}
