package com.caldeto.tc2.sensors.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.home.data.model.response.ZonesResponse;
import com.caldeto.tc2.home.securitycard.view.SecurityCardJobTest;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

import app.home.callbacks.HomeDataManager;
import app.partition.PartitionSyncManager;
import standin.HomeState;
import testsupport.SignedIn;

/** The sensor list from the security card: bypass and clear bypass, filter and sort, custom arm. */
@RunWith(RobolectricTestRunner.class)
public class SensorListJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // getInstance can return null before anything has created the singleton, so reset and
        // clearing its listeners happen only when it exists.
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().reset();
            PartitionSyncManager.getInstance().listeners.clear();
        }
    }

    @After
    public void stop() {
        app.close();
    }

    /** Taps the card's button and sets up the sensor list it starts, once it shows the sensor named. */
    static SensorListActivity open(DashboardActivity home, int button, String shown) {
        Tap.tap(home.findViewById(button));

        // getNextStartedActivity hands back the intent of the most recent start. The assertion
        // fails the test if the tap started some other screen, and setup() then takes the built
        // activity through create, start and resume.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SensorListActivity.class.getName(), next.getComponent().getClassName());
        SensorListActivity sensors = Robolectric.buildActivity(SensorListActivity.class, next).setup().get();
        assertTrue(SignedIn.waitFor(() -> row(sensors, shown) != null));
        return sensors;
    }

    SensorListActivity sensorList() {
        DashboardActivity home = app.dashboard();
        RecyclerView parts = home.findViewById(R.id.global_list_view);
        // The dashboard's list is only used once it has exactly two children, so the button tapped
        // next is looked up after they are laid out.
        assertTrue(SignedIn.waitFor(() -> parts.getChildCount() == 2));
        return open(home, R.id.clear_sensors_text, "Garage Window");
    }

    @Test
    public void bypassesTheOpenSensorAndClearsTheBypass() {
        SensorListActivity sensors = sensorList();
        // A tap on the row, not on its box, ticks the box.
        Tap.tap(row(sensors, "Garage Window").findViewById(R.id.sensor_item_rootlayout));
        assertTrue(((android.widget.CheckBox) row(sensors, "Garage Window").findViewById(R.id.select_sensor_checkbox)).isChecked());

        Tap.tap(sensors.findViewById(R.id.bypass_sensors_button));

        assertTrue(SignedIn.waitFor(() -> HomeState.bypassed(app.server, 6)));
        Tap.tap(sensors.findViewById(R.id.clear_all_sensors_button));

        assertTrue(SignedIn.waitFor(() -> !HomeState.bypassed(app.server, 6)));
    }

    @Test
    public void filtersAndSortsByName() {
        SensorListActivity sensors = sensorList();
        filter(sensors, 7); // Low battery
        assertTrue(SignedIn.waitFor(() -> names(sensors).equals(List.of("Living Room Motion"))));
        filter(sensors, 0); // All sensors
        assertTrue(SignedIn.waitFor(() -> row(sensors, "Garage Window") != null));
        Tap.tap(sensors.findViewById(R.id.sensor_group_type_text_view));

        // Passing the popup menu and an item id to Tap.tap picks that item, which here is the sort
        // by name.
        Tap.tap(ShadowPopupMenu.getLatestPopupMenu().getMenu(), R.id.sensor_group_by_name);
        assertTrue(SignedIn.waitFor(() -> names(sensors).equals(List.of("Back Door", "Front Door", "Garage Door",
                "Garage Window", "Living Room Motion", "Smoke Detector"))));
    }

    /** Opens the filter screen, picks the row and applies it. */
    static void filter(SensorListActivity sensors, int row) {
        Tap.tap(sensors.findViewById(R.id.sensor_filter_button));

        // The filter list must hold exactly eight laid-out children. row is a child index into
        // them, so only 0 to 7 select an option, and the two callers pass 7 and 0.
        assertTrue(SignedIn.waitFor(() -> sensors.findViewById(R.id.sensor_list_recycle_view) != null
                && ((RecyclerView) sensors.findViewById(R.id.sensor_list_recycle_view)).getChildCount() == 8));
        Tap.tap(((RecyclerView) sensors.findViewById(R.id.sensor_list_recycle_view)).getChildAt(row));

        Tap.tap(sensors.findViewById(R.id.apply_sensor_list_filter_button));

    }

    @Test
    public void armsCustomWithTheChosenSensorBypassed() {
        HomeState.onePartition(app.server);
        // Zone 2 is made open and the partition has not bypassed it, so the first arm attempt
        // below is refused with the dialog naming that zone.
        HomeState.open(app.server, 2, true);
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> home.findViewById(R.id.arm_custom_buton) != null));
        // With the open door not bypassed the panel refuses, and the card says why.
        Tap.tap(open(home, R.id.arm_custom_buton, "Back Door").findViewById(R.id.arm_sensors_button));
        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && SecurityCardJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Zone 2 (Back Door) is open") != null));
        assertEquals(10200, HomeState.armState(app.server, 1));
        // The list is opened a second time from the same button, and open takes the intent of this
        // newest start.
        SensorListActivity sensors = open(home, R.id.arm_custom_buton, "Back Door");
        // Once the zones show, no loader is left over the rows.
        assertTrue("no loader left over the sensor list", SignedIn.waitFor(() -> com.caldeto.tc2.video.unicorn.view.UnicornSettingsJobTest.noLoader(sensors)));
        Tap.tap(row(sensors, "Back Door").findViewById(R.id.select_sensor_checkbox));

        Tap.tap(sensors.findViewById(R.id.arm_sensors_button));

        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10223));
        assertTrue(HomeState.bypassed(app.server, 2));
    }

    /**
     * Only children that are attached to the RecyclerView are scanned, so a row scrolled past the
     * screen is not found. A miss returns null instead of throwing, so callers can poll it.
     */
    static View row(SensorListActivity sensors, String name) {
        RecyclerView list = sensors.findViewById(R.id.sensor_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView desc = list.getChildAt(i).findViewById(R.id.sensor_desc);
            if (desc != null && desc.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The sensors the list holds, in its order (rows below the screen's end too). */
    static List<String> names(SensorListActivity sensors) {
        SensorListFragment list = (SensorListFragment) sensors.getSupportFragmentManager().findFragmentByTag("sensor_list");
        List<String> names = new ArrayList<>();
        // The adapter's displayZones list is read directly, so zones without a laid-out row count
        // too. Entries whose zone id is not above zero are left out, and each null along the chain
        // gives an empty list.
        for (int i = 0; list != null && list.sensorListAdapter != null && list.sensorListAdapter.displayZones != null && i < list.sensorListAdapter.displayZones.size(); i++) {
            if (list.sensorListAdapter.displayZones.get(i).getZoneId() > 0) {
                names.add(list.sensorListAdapter.displayZones.get(i).getZoneDescription());
            }
        }
        return names;
    }

    /** The zone summary carries the zones, alarmed first, then in trouble, then the rest. */
    @Test
    public void theZoneSummaryCarriesTheGroupedZones() {
        HomeDataManager manager = new HomeDataManager();
        manager.zoneList = new ZonesResponse();
        manager.zoneList.zones = new ArrayList<>(List.of(new ZoneInfo(1, "Door", 0, 0),
                new ZoneInfo(2, "Window", 8, 0), new ZoneInfo(3, "Hall", 256, 0)));
        manager.panelStatus = new PanelStatusResponse();
        // The panel status gets an empty zone list, not null, so the summary is built only from
        // the three ZoneInfo entries above.
        manager.panelStatus.zones = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        HomeDataManager.buildZoneSummary(manager).zones.forEach(zone -> ids.add(zone.getZoneId()));
        // The assertion expects Hall, then Window, then Door. That is the zone built with 256
        // first, the one with 8 second and the one with 0 last, the reverse of the order the list
        // was given in.
        assertEquals(List.of(3, 2, 1), ids);
    }
}
