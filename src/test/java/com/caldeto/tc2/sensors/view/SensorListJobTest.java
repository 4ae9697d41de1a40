package com.caldeto.tc2.sensors.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.HomeState;
import testsupport.SignedIn;

/** Part C job 4: the sensor list from the security card, with bypass of an open sensor. */
@RunWith(RobolectricTestRunner.class)
public class SensorListJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void bypassesTheOpenSensor() throws Exception {
        DashboardActivity home = app.dashboard();
        RecyclerView parts = home.findViewById(R.id.global_list_view);
        assertTrue(SignedIn.waitFor(() -> parts.getChildCount() == 2));
        home.findViewById(R.id.clear_sensors_text).performClick();
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SensorListActivity.class.getName(), next.getComponent().getClassName());
        SensorListActivity sensors = Robolectric.buildActivity(SensorListActivity.class, next).setup().get();
        RecyclerView list = sensors.findViewById(R.id.sensor_list);
        assertTrue(SignedIn.waitFor(() -> row(list, "Garage Window") != null));
        row(list, "Garage Window").findViewById(R.id.select_sensor_checkbox).performClick();
        sensors.findViewById(R.id.bypass_sensors_button).performClick();
        assertTrue(SignedIn.waitFor(() -> HomeState.bypassed(app.server, 6)));
    }

    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView desc = list.getChildAt(i).findViewById(R.id.sensor_desc);
            if (desc != null && desc.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
