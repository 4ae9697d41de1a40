package app.locationselection;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.home.view.WidgetActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.automation.AutomationDeviceManager;
import app.event.ScheduleState;
import app.locationstatus.LocationStatusManager;
import session.SessionManager;
import start.AppStart;
import testsupport.SignedIn;

/** The user switches to the account's other location from the dashboard's title. */
@RunWith(RobolectricTestRunner.class)
public class LocationSwitchJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** Picks the named location in the list the dashboard's title opens. */
    public static void switchTo(DashboardActivity dashboard, String name) {
        Tap.tap(row(dashboard, name));
    }

    /** Opens the location list from the dashboard's title and gives the named location's row, with its arming state. */
    static View row(DashboardActivity dashboard, String name) {
        String locations = dashboard.getString(R.string.locations);
        assertTrue(SignedIn.waitFor(() -> dashboard.findViewById(R.id.location_name).isShown()
                && !shows(dashboard.findViewById(R.id.location_name), locations)));
        Tap.tap(dashboard.findViewById(R.id.toolbar_layout));

        View[] row = new View[1];
        assertTrue(SignedIn.waitFor(() -> {
            RecyclerView list = dashboard.findViewById(R.id.location_recycler_view);
            for (int i = 0; list != null && list.isShown() && i < list.getChildCount(); i++) {
                // The other location's row, with its arming state from the account's security status.
                View child = list.getChildAt(i);
                if (shows(child, name) && shows(child, "Disarmed")) row[0] = child;
            }
            return row[0] != null;
        }));
        return row[0];
    }

    /** Home has the Clips tab (it takes Unicorn cameras); Lake House, with two partitions too, the Dispatch tab at that position. */
    @Test
    public void switchToTheOtherLocation() throws Exception {
        Object home = com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home"), lake = com.caldeto.tc2.scenes.view.ScenesJobTest.state(home, "second");
        standin.HomeState.secondLocationWithTwoPartitions(app.server);
        com.caldeto.tc2.geofence.data.GeofenceRuntimeJobTest.set(lake, "dispatchEvents", true);
        standin.CameraState.noCameras(app.server, java.util.Map.of("home.dt.unicorn", 1));
        DashboardActivity dashboard = app.dashboard();
        java.util.function.Supplier<java.util.List<String>> tabs = () -> ((app.tabs.TabPagerAdapter) dashboard.mainFragment.viewPager.getAdapter()).titles;
        String clips = dashboard.getString(R.string.clips_tab);
        assertTrue(SignedIn.waitFor(() -> tabs.get().contains(clips)));
        switchTo(dashboard, "Lake House");
        assertTrue(SignedIn.waitFor(() -> SessionManager.getSelectedLocationId() == 102
                && shows(dashboard.findViewById(R.id.location_name), "Lake House")));
        // The home screen reloads for the other location: its partitions; and its tabs.
        assertTrue(SignedIn.waitFor(() -> shows(dashboard.getWindow().getDecorView(), "Cabin")));
        assertTrue(SignedIn.waitFor(() -> tabs.get().contains(dashboard.getString(R.string.dispatch)) && !tabs.get().contains(clips)));
        AppStart.save(dashboard, new File("target/shots"), "lake-house");
        // And back: the list opens again from the title.
        switchTo(dashboard, "Home");
        assertTrue(SignedIn.waitFor(() -> SessionManager.getSelectedLocationId() == 101
                && shows(dashboard.findViewById(R.id.location_name), "Home")
                && shows(dashboard.getWindow().getDecorView(), "Garage")));
    }

    /** The weather card added at Lake House (edit screen) stays there: Home shows its own cards (its Porch Light) again, and Lake House's Edit cards > Devices none of them. */
    @Test
    public void eachLocationShowsItsOwnCards() throws Exception {
        Object home = com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home"), lake = com.caldeto.tc2.scenes.view.ScenesJobTest.state(home, "second");
        com.caldeto.tc2.geofence.data.GeofenceRuntimeJobTest.set(home, "secondListed", true);
        com.caldeto.tc2.geofence.data.GeofenceRuntimeJobTest.set(home, "homeCardOrder", java.util.Map.of("ResultCode", 0, "ResultData", "Success", "ItemOrderInfo", java.util.List.of(java.util.Map.of("ItemTypeID", 3,
                "ItemOrderID", 2, "ItemInfo", java.util.List.of(java.util.Map.of("DeviceId", 1002, "ChildItemID", 2102, "ChildItemType", 1, "ChildItemOrderID", 1))), java.util.Map.of("ItemTypeID", 13, "ItemOrderID", 3,
                "ItemInfo", java.util.List.of(java.util.Map.of("DeviceId", 1002, "ChildItemID", 3002, "ChildItemType", -1, "ChildItemOrderID", 1))))));
        DashboardActivity dashboard = app.dashboard();
        java.util.function.Predicate<String> card = text -> shows(dashboard.findViewById(R.id.widgets_recycle_view), text);
        java.util.function.BooleanSupplier weatherCard = () -> dashboard.findViewById(R.id.panel_weather_layout) != null && dashboard.findViewById(R.id.panel_weather_layout).isShown();
        assertTrue(SignedIn.waitFor(() -> card.test("Porch Light") && card.test("Welcome Home")));
        switchTo(dashboard, "Lake House");
        assertTrue(SignedIn.waitFor(() -> shows(dashboard.findViewById(R.id.location_name), "Lake House") && !card.test("Porch Light")));
        // Edit cards: the Weather row's switch on, back home.
        Tap.tap(dashboard.findViewById(R.id.widgets_menu));
        Tap.tap(ShadowPopupMenu.getLatestPopupMenu().getMenu(), R.id.edit_widgets);
        Intent edit = Shadows.shadowOf(dashboard).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<WidgetActivity> editing = Robolectric.buildActivity(WidgetActivity.class, edit).setup();
        WidgetActivity screen = editing.get();
        String weather = dashboard.getString(R.string.weather);
        RecyclerView list = screen.findViewById(R.id.widgets_list);
        assertTrue(SignedIn.waitFor(() -> { list.scrollBy(0, 300); return shows(list, weather); })); // the last row, below the screen
        Tap.tap(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.cameraSelectionSwitch));
        screen.getOnBackPressedDispatcher().onBackPressed();
        Shadows.shadowOf(dashboard).receiveResult(edit, Activity.RESULT_OK, Shadows.shadowOf(screen).getResultIntent());
        // Edit cards, left started, still follows the scene list (Lake House has no scenes): the switches clear it with no exception.
        assertTrue(SignedIn.waitFor(() -> cardOrder(lake).contains("ItemTypeID=14") && weatherCard.getAsBoolean()));
        // Home shows its own cards again (its scene's too), and Lake House its weather.
        switchTo(dashboard, "Home");
        assertTrue(SignedIn.waitFor(() -> shows(dashboard.getWindow().getDecorView(), "Garage") && card.test("Porch Light") && !weatherCard.getAsBoolean()));
        assertTrue(SignedIn.waitFor(() -> card.test("Welcome Home")));
        switchTo(dashboard, "Lake House");
        assertTrue(SignedIn.waitFor(() -> shows(dashboard.findViewById(R.id.location_name), "Lake House") && !card.test("Porch Light") && weatherCard.getAsBoolean()));
        // Edit cards > Devices there lists none of Home's devices (Lake House has none).
        Tap.tap(dashboard.findViewById(R.id.widgets_menu));
        Tap.tap(ShadowPopupMenu.getLatestPopupMenu().getMenu(), R.id.edit_widgets);
        WidgetActivity devices = Robolectric.buildActivity(WidgetActivity.class, Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView rows = devices.findViewById(R.id.widgets_list);
        assertTrue(SignedIn.waitFor(() -> shows(rows, "Devices")));
        for (int i = 0; i < rows.getChildCount(); i++) if (shows(rows.getChildAt(i), "Devices")) Tap.tap(rows.getChildAt(i));
        assertTrue(SignedIn.waitFor(() -> AutomationDeviceManager.pendingRequests == 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (String device : new String[] {"Hallway", "Living Room Lamp", "Porch Light"}) assertFalse(device, shows(devices.getWindow().getDecorView(), device));
    }

    /** A location whose panel reports no partitions is listed with no arming state, beside Home's. */
    @Test
    public void listALocationWithNoPartitions() throws Exception {
        Object home = com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home");
        com.caldeto.tc2.geofence.data.GeofenceRuntimeJobTest.set(home, "secondListed", true);
        ((java.util.Map<?, ?>) com.caldeto.tc2.scenes.view.ScenesJobTest.state(com.caldeto.tc2.scenes.view.ScenesJobTest.state(home, "second"), "partitions")).clear();
        DashboardActivity dashboard = app.dashboard();
        RecyclerView list = (RecyclerView) row(dashboard, "Home").getParent();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shows(list, "Lake House"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), "Lake House")) assertFalse(shows(list.getChildAt(i), "Disarmed"));
        }
    }

    /** A tab opened before a switch shows the new location's own page after it, either way: Lake House has no Partitions tab, so its tabs sit at other positions. */
    @Test
    public void eachTabShowsTheNewLocationsPage() throws Exception {
        standin.HomeState.secondLocation(app.server);
        DashboardActivity dashboard = app.dashboard();
        String devices = dashboard.getString(R.string.devices), scenes = dashboard.getString(R.string.scenes), create = dashboard.getString(R.string.no_scenes_create_scene);
        assertTrue(opened(dashboard, devices, "Hallway") != null && opened(dashboard, scenes, "Good Night") != null);
        switchTo(dashboard, "Lake House");
        java.util.function.BooleanSupplier partitionsTab = () -> ((app.tabs.TabPagerAdapter) dashboard.mainFragment.viewPager.getAdapter()).titles.contains(dashboard.getString(R.string.partitions));
        assertTrue(SignedIn.waitFor(() -> shows(dashboard.findViewById(R.id.location_name), "Lake House") && !partitionsTab.getAsBoolean())); // its tabs, in place
        assertTrue("Devices at Lake House", opened(dashboard, devices, "Boathouse Lock") != null);
        View lakeScenes = opened(dashboard, scenes, create);
        assertTrue("Scenes at Lake House", lakeScenes != null && !shows(lakeScenes, "Good Night"));
        switchTo(dashboard, "Home");
        assertTrue(SignedIn.waitFor(() -> shows(dashboard.findViewById(R.id.location_name), "Home") && partitionsTab.getAsBoolean()));
        assertTrue("Devices at Home", opened(dashboard, devices, "Hallway") != null);
        assertTrue("Scenes at Home", opened(dashboard, scenes, "Good Night") != null);
    }

    /** Taps the tab of that title and gives the page in view (the pager's child at the current item's place) once it shows the text, or null. */
    public static View opened(DashboardActivity dashboard, String title, String text) {
        com.caldeto.tc2.core.view.MainFragment main = dashboard.mainFragment;
        int index = ((app.tabs.TabPagerAdapter) main.viewPager.getAdapter()).titles.indexOf(title);
        Tap.tap(main.tabLayout.getTabAt(index).view);
        View[] page = new View[1];
        SignedIn.waitFor(() -> {
            for (int i = 0; i < main.viewPager.getChildCount(); i++) {
                View child = main.viewPager.getChildAt(i);
                if (child.getLeft() == main.viewPager.getCurrentItem() * main.viewPager.getWidth() && child.getWidth() > 0 && shows(child, text)) page[0] = child;
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The card order the stand-in holds for the location. */
    static String cardOrder(Object location) {
        try { return String.valueOf(com.caldeto.tc2.scenes.view.ScenesJobTest.state(location, "homeCardOrder")); } catch (Exception e) { throw new AssertionError(e); }
    }

    /** A location whose panel is out of sync shows it in the list, and its sync button syncs it at the server. */
    @Test
    public void syncTheOtherLocation() throws Exception {
        Object home = com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home"), lake = com.caldeto.tc2.scenes.view.ScenesJobTest.state(home, "second");
        java.lang.reflect.Field listed = home.getClass().getDeclaredField("secondListed"), sync = home.getClass().getDeclaredField("syncStatus");
        listed.setAccessible(true);
        sync.setAccessible(true);
        listed.set(home, true);
        sync.set(lake, 0);
        DashboardActivity dashboard = app.dashboard();
        View lakeHouse = row(dashboard, "Lake House");
        assertTrue(SignedIn.waitFor(() -> shows(lakeHouse, dashboard.getString(R.string.sync_unsuccessful))));
        Tap.tap(lakeHouse.findViewById(R.id.location_row_arrow));

        assertTrue(SignedIn.waitFor(() -> {
            try { return (int) sync.get(lake) == 1; } catch (IllegalAccessException e) { throw new AssertionError(e); }
        }));
        // Lake House's own row shows it synced (Home's row already shows Synced).
        RecyclerView list = dashboard.findViewById(R.id.location_recycler_view);
        assertTrue(SignedIn.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), "Lake House") && shows(list.getChildAt(i), dashboard.getString(R.string.synced))) return true;
            }
            return false;
        }));
    }

    /** Home's panel is out of touch: Home's row says so, while Lake House's, with two partitions too, keeps its arming state. */
    @Test
    public void onlyTheDisconnectedLocationShowsCommunicationFailure() throws Exception {
        standin.HomeState.secondLocationWithTwoPartitions(app.server);
        DashboardActivity dashboard = app.dashboard();
        // The connection status the app keeps from its poll for the selected location, Home (the stand-in has no such poll).
        ScheduleState disconnected = new ScheduleState();
        disconnected.lastTime = 101;
        LocationStatusManager.getInstance().cachedStatus = disconnected;
        try {
            RecyclerView list = (RecyclerView) row(dashboard, "Lake House").getParent();
            assertTrue(SignedIn.waitFor(() -> {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (shows(list.getChildAt(i), "Home") && shows(list.getChildAt(i), dashboard.getString(R.string.communication_failure))) return true;
                }
                return false;
            }));
        } finally {
            LocationStatusManager.getInstance().cachedStatus = null;
        }
    }
}
