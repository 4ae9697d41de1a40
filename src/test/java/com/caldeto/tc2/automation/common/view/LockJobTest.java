package com.caldeto.tc2.automation.common.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.device;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.row;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.state;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import testsupport.SignedIn;

/** Part D, job 7: a lock in the Devices tab unlocks. */
@RunWith(RobolectricTestRunner.class)
public class LockJobTest {

    private SignedIn app;
    private DashboardActivity dashboard;
    private Fragment tab;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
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

        assertTrue(SignedIn.waitFor(() -> {
            try { return (int) state(device(app, 2001), "state") == 0; } catch (Exception e) { throw new AssertionError(e); }
        }));
    }
}
