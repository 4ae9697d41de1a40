package com.caldeto.tc2.home.view;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import app.partition.PartitionSyncManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.HomeState;
import testsupport.SignedIn;

/** Part C job 6: the alarm screen when a sensor trips on an armed panel, and clearing it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // As a new app process starts: no status hub of an earlier test's session (see the report).
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().reset();
            PartitionSyncManager.getInstance().listeners.clear();
        }
        HomeState.onePartition(app.server);
    }

    @After
    public void stop() {
        app.close();
    }

    static String text(DashboardActivity home, int id) {
        View alarm = home.findViewById(R.id.sensor_alarm_layout);
        View view = alarm != null && id == R.id.sensors_info_text ? alarm.findViewById(id) : home.findViewById(id);
        return view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void alarmScreenShowsTheSensorAndClears() {
        HomeState.armAway(app.server, 1);
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> text(home, R.id.security_status).equalsIgnoreCase("Armed away")));
        HomeState.trip(app.server, 1);
        assertTrue(SignedIn.waitFor(() -> text(home, R.id.sensors_info_text).contains("Front Door")));
        home.findViewById(R.id.alarm_disarm).performClick();
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10200));
        assertTrue(SignedIn.waitFor(() -> text(home, R.id.security_status).equals("Disarmed")));
    }

    @Test
    public void sosSendsAPanic() {
        DashboardActivity home = app.dashboard();
        View sos = home.findViewById(R.id.btn_sos);
        assertTrue(SignedIn.waitFor(sos::isShown));
        sos.performClick();
        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10123));
        assertTrue(SignedIn.waitFor(() -> text(home, R.id.welcome_message_view).equals("Alert")));
    }
}
