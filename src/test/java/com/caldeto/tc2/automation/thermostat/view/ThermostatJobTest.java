package com.caldeto.tc2.automation.thermostat.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.device;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.row;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.state;
import static org.junit.Assert.assertTrue;

import com.caldeto.tc2.automation.common.view.ThermostatRowView;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import testsupport.SignedIn;

/** Part D, job 8: a thermostat's details change its set point and schedule on the server. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatJobTest {

    private SignedIn app;

    @After
    public void stop() {
        app.close();
    }

    private boolean serverHas(String field, int value) {
        return SignedIn.waitFor(() -> {
            try { return (int) state(device(app, 2201), field) == value; } catch (Exception e) { throw new AssertionError(e); }
        });
    }

    @Test
    public void detailsRaiseTheHeatSetPointAndHold() throws Exception {
        app = new SignedIn();
        DashboardActivity dashboard = app.dashboard();
        ThermostatRowView row = (ThermostatRowView) row(openTab(dashboard, dashboard.getString(R.string.devices)), "Hallway");
        Tap.tap(row.thermostatOpenDetailsHotspot);

        ThermostatDetailsActivity details = Robolectric.buildActivity(ThermostatDetailsActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        Tap.tap(details.findViewById(R.id.thermostat_heat_up));

        assertTrue(serverHas("heat", 69));
        Tap.tap(details.findViewById(R.id.thermostat_schedule_switch));

        start.AppStart.save(details, new File("target/shots"), "thermostat");
        assertTrue(serverHas("opMode", 0));
    }
}
