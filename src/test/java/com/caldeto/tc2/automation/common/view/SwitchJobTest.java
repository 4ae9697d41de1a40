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

/** Part D, job 6: a switch in the Devices tab turns on. */
@RunWith(RobolectricTestRunner.class)
public class SwitchJobTest {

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
    public void tappingTheSwitchTurnsTheLightOn() throws Exception {
        View toggle = row(tab, "Porch Light").deviceStateLayout;
        Tap.tap(toggle);

        assertTrue(SignedIn.waitFor(() -> {
            try { return (int) state(device(app, 2102), "state") == 1; } catch (Exception e) { throw new AssertionError(e); }
        }));
    }
}
