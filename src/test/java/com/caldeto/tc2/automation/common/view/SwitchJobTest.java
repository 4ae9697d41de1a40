/*
 * Robolectric tests that use switch rows in the Devices tab. start() signs in, builds the
 * dashboard and opens the Devices tab into shared fields. Each test then acts on one row: it taps
 * the on/off toggle, touches the dimmer's bar, or taps a device the server has dropped. It then
 * polls until the server's device record, the row text or the latest toast shows the expected
 * result.
 */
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

/** A switch in the Devices tab turns on. */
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
            // Device 2102 is the porch light, and its server state must become 1 (on).
            try { return (int) state(device(app, 2102), "state") == 1; } catch (Exception e) { throw new AssertionError(e); }
        }));
    }

    /** Dimmer: a finger taps the dimmer's bar at 70 %; the server keeps the level and the row shows it. */
    @Test
    public void tappingTheDimmerBarSetsItsLevel() throws Exception {
        android.widget.SeekBar bar = row(tab, "Living Room Lamp").dimmerSeekBar;
        assertTrue(bar.isShown() && bar.isEnabled() && bar.getWidth() > 0);
        // x is 70 % along the bar's track between its paddings, and y is its vertical middle; for
        // a width of 500 with 20 of padding on each side, x = 20 + 460 × 0.7 = 342.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.7f, y = bar.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 80 ms apart, with no moves between them, make a
        // single tap on the bar.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(SignedIn.waitFor(() -> {
            // Setting the level must also switch the lamp on: the server needs level 70 and state
            // 1 together.
            try { return (int) state(device(app, 2101), "level") == 70 && (int) state(device(app, 2101), "state") == 1; } catch (Exception e) { throw new AssertionError(e); }
        }));
        assertTrue(SignedIn.waitFor(() -> shows(row(tab, "Living Room Lamp"), "70%")));
    }

    /** Refused: a switch the server no longer has fails on its own entry of the reply; the row tells so and leaves "Turning on". */
    @Test
    public void aSwitchTheServerRefusesShowsTheFailure() throws Exception {
        AutomationDeviceBaseView porch = row(tab, "Porch Light");
        ((java.util.Map<?, ?>) state(state(app.server, "home"), "devices")).remove(2102L);
        Tap.tap(porch.deviceStateLayout);

        // The expected toast is the not-responding message with the device name filled in.
        String failed = dashboard.getString(R.string.msg_device_not_responding_please, "Porch Light");
        assertTrue(SignedIn.waitFor(() -> failed.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        String turningOn = dashboard.getString(R.string.turning_on);
        assertTrue(SignedIn.waitFor(() -> !shows(row(tab, "Porch Light"), turningOn)));
    }
}
