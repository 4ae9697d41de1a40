/*
 * Robolectric tests for a thermostat row and its details screen. A test opens the Devices tab and
 * reads the Hallway row's set-point labels. It then opens the details activity from the intent the
 * row started. Taps on +, the mode picker and the schedule switch are each checked against device
 * 2201's server record through serverHas. list and pickMode find and tap an entry in the mode
 * dialog's list. A second test hands an empty weather reply straight to the page's observer and
 * checks that the weather stays hidden.
 */
package com.caldeto.tc2.automation.thermostat.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.device;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.row;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caldeto.tc2.automation.common.view.ThermostatRowView;
import com.caldeto.tc2.core.data.model.Result;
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

/** A thermostat's details change its set point and schedule on the server. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatJobTest {

    private SignedIn app;

    @After
    public void stop() {
        app.close();
    }

    /**
     * Polls until the named field of device 2201 on the server equals the value. It returns
     * waitFor's result for the caller to assert.
     */
    private boolean serverHas(String field, int value) {
        return SignedIn.waitFor(() -> {
            try { return (int) state(device(app, 2201), field) == value; } catch (Exception e) { throw new AssertionError(e); }
        });
    }

    /** The list under the view (a dialog's list of choices). */
    static androidx.recyclerview.widget.RecyclerView list(android.view.View root) {
        // Searches depth-first and returns the first RecyclerView in child order. It returns null
        // when the tree has none, and a view that is not a group ends the loop at once.
        if (root instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = list(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the mode at the position of the mode picker's list. */
    private static void pickMode(ThermostatDetailsActivity details, int position) {
        // Tapping the spinner opens a dialog; the list is looked up in the most recent dialog's
        // window.
        Tap.tap(details.findViewById(R.id.thermostat_mode_spinner));
        androidx.recyclerview.widget.RecyclerView modes = list(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog's list gets a fixed 480×800 measure and layout so that view holders exist for
        // findViewHolderForAdapterPosition.
        modes.measure(0, 0);
        modes.layout(0, 0, 480, 800);
        android.view.View mode = modes.findViewHolderForAdapterPosition(position).itemView;
        // An entry may be a TextView or a group; for a group, its first child is tapped.
        Tap.tap(mode instanceof android.widget.TextView ? mode : ((android.view.ViewGroup) mode).getChildAt(0));
    }

    @Test
    public void detailsRaiseTheHeatSetPointAndHold() throws Exception {
        app = new SignedIn();
        DashboardActivity dashboard = app.dashboard();
        ThermostatRowView row = (ThermostatRowView) row(openTab(dashboard, dashboard.getString(R.string.devices)), "Hallway");
        assertTrue("the row shows its name", row.deviceName.isShown());
        // In Auto it reads its set points with room after each label.
        assertTrue(SignedIn.waitFor(() -> row.autoCoolToText.getText().length() > 0));
        // The labels and values are joined as shown, so the row must read heat 68 and cool 76 with
        // a space between the two halves.
        assertEquals("Heat to 68\u00B0F Cool to 76\u00B0F", row.thermostatAutoLayoutHeatTo.getText() + "" + row.autoHeatToText.getText()
                + " " + row.thermostatAutoLayoutCoolTo.getText() + row.autoCoolToText.getText());
        Tap.tap(row.thermostatOpenDetailsHotspot);

        ThermostatDetailsActivity details = Robolectric.buildActivity(ThermostatDetailsActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertTrue(SignedIn.waitFor(() -> details.findViewById(R.id.thermostat_heat_up).getWidth() > 0));
        Tap.tap(details.findViewById(R.id.thermostat_heat_up));

        // One tap on heat + raises the set point from 68 to 69 on the server.
        assertTrue(serverHas("heat", 69));
        // A mode picked next (cool, 3) keeps the set point just made.
        pickMode(details, 3);
        assertTrue(serverHas("mode", 3));
        assertTrue(serverHas("heat", 69));
        // Cool -> Heat (2): the page shows the heat row alone, and its + changes heat.
        pickMode(details, 2);
        assertTrue(serverHas("mode", 2));
        android.view.View heatUp = details.findViewById(R.id.thermostat_heat_up);
        assertTrue("the heat row alone is shown", SignedIn.waitFor(() -> heatUp.isShown() && heatUp.getWidth() > 0
                && !details.findViewById(R.id.thermostat_cool_up).isShown()));
        Tap.tap(heatUp);
        // After the switch to heat mode, the + taken from the new layout raises heat from 69 to
        // 70.
        assertTrue(serverHas("heat", 70));
        // The schedule switched off: the page no longer says it follows the schedule.
        Tap.tap(details.findViewById(R.id.thermostat_schedule_switch));
        String follow = details.getString(R.string.follow_schedule);
        assertTrue("Follow schedule is gone", SignedIn.waitFor(() ->
                !follow.contentEquals(((android.widget.TextView) details.findViewById(R.id.thermostat_schedule_spinner)).getText())
                && !follow.contentEquals(((android.widget.TextView) details.findViewById(R.id.thermostat_hold_description)).getText())));
        start.AppStart.save(details, new File("target/shots"), "thermostat");
        // Switching the schedule off must leave opMode at 0 on the server.
        assertTrue(serverHas("opMode", 0));
    }

    /** A weather reply without data leaves the details page open with its weather hidden. */
    @Test
    public void weatherWithoutDataKeepsTheWeatherHidden() throws Exception {
        app = new SignedIn();
        DashboardActivity dashboard = app.dashboard();
        ThermostatRowView row = (ThermostatRowView) row(openTab(dashboard, dashboard.getString(R.string.devices)), "Hallway");
        assertTrue(SignedIn.waitFor(() -> row.autoCoolToText.getText().length() > 0));
        Tap.tap(row.thermostatOpenDetailsHotspot);
        ThermostatDetailsActivity details = Robolectric.buildActivity(ThermostatDetailsActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ThermostatDetailFragment page = (ThermostatDetailFragment) details.getSupportFragmentManager().findFragmentByTag("thermostat_detail_fragment");
        // Nothing observes the weather through this observer yet, so the reply is handed to it directly.
        new FragmentObserver(page, 0).onChanged(new Result.Success<>(null));
        assertFalse(details.findViewById(R.id.thermostat_weather_layout).isShown());
        // The delta of 0 requires the temperature field to equal -999 exactly.
        assertEquals(-999f, page.accuWeatherTemp, 0f);
    }
}
