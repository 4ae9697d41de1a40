package com.caldeto.tc2.automation.common.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.device;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.row;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.state;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.automation.AutomationDeviceManager;
import testsupport.SignedIn;

/** Each kind of garage door (Wi-Fi, Z-Wave, Genie, Overhead) opens from the Devices tab. */
@RunWith(RobolectricTestRunner.class)
public class GarageDoorJobTest {

    private SignedIn app;

    @After
    public void stop() {
        app.close();
    }

    private boolean serverState(long id, int value) {
        return SignedIn.waitFor(() -> {
            try { return (int) state(device(app, id), "state") == value; } catch (Exception e) { throw new AssertionError(e); }
        });
    }

    @Test
    public void tappingEachGarageDoorOpensAndClosesIt() throws Exception {
        app = new SignedIn();
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.devices));
        String[] names = {"Garage Door", "Shop Door", "Genie Door", "Overhead Door"};
        for (int i = 0; i < names.length; i++) {
            Tap.tap(row(tab, names[i]).deviceStateLayout);

            assertTrue(names[i] + " opens", serverState(2301 + i, 1));
        }
        // The app reads a Genie door's state back 30 s after the command, then offers to close it.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        SignedIn.waitFor(() -> ((AutomationSwitch) AutomationDeviceManager.getAutomationDeviceById(2303)).mSwitchState == 1);
        // The Z-Wave door reads as a door (not On/Off), with the state the app reads back from the server.
        String open = dashboard.getString(R.string.open);
        assertTrue(SignedIn.waitFor(() -> open.equals(row(tab, "Shop Door").deviceStatusAlt.getText().toString())));
        Tap.tap(row(tab, "Genie Door").deviceStateLayout);

        assertTrue("Genie Door closes", serverState(2303, 0));
    }
}
