package com.caldeto.tc2.automation.common.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.device;
import static com.caldeto.tc2.automation.common.view.DevicesTabJobTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupMenu;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.events.filter.view.EventFiltersJobTest;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

import testsupport.SignedIn;

/** The Devices tab's menu changes a switch's icon, and the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIconJobTest {

    private SignedIn app;

    @After
    public void stop() {
        app.close();
    }

    /** The colour a grid cell's background shows (0 for none). */
    private static int shade(android.widget.GridView grid, int cell) {
        android.graphics.drawable.Drawable bg = grid.getChildAt(cell).getBackground();
        return bg != null && bg.getCurrent() instanceof android.graphics.drawable.ColorDrawable ? ((android.graphics.drawable.ColorDrawable) bg.getCurrent()).getColor() : 0;
    }

    @Test
    public void choosingTheSprinklerIconSavesIt() throws Exception {
        app = new SignedIn();
        DashboardActivity dashboard = app.dashboard();
        AutomationRootFragment tab = (AutomationRootFragment) openTab(dashboard, dashboard.getString(R.string.devices));
        // The home fragment sits in the tab's child fragment manager under tag "k"; if it is
        // missing, the next line fails with a null pointer.
        AutomationHomeFragment home = (AutomationHomeFragment) tab.getChildFragmentManager().findFragmentByTag("k");
        assertTrue(SignedIn.waitFor(() -> home.getSupportedDevices().size() > 0));
        Tap.tap(home.manageDeviceMenuButton);

        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Tap.tap(menu.getMenu(), R.id.change_device_icon);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(dashboard).getNextStartedActivityForResult();
        // The screen gets its own copies of the devices, as on a device (not the tab's, which a pick would change).
        AddNewDeviceActivity icons = Robolectric.buildActivity(AddNewDeviceActivity.class, EventFiltersJobTest.parcelled(asked.intent)).setup().get();
        // The wait's result is not asserted; if it times out, the next line throws instead.
        SignedIn.waitFor(() -> icons.deviceListFragment.getView() != null);
        android.widget.ListView list = icons.deviceListFragment.getView().findViewById(R.id.device_list);
        // Walks icons.devices by index until the name matches; if no device is named Porch Light,
        // valueAt runs past the end and throws.
        int porch = 0;
        while (!"Porch Light".equals(icons.devices.valueAt(porch).mAutomationDeviceName)) porch++;
        // A final copy of the index, so the lambda on the next line can capture it.
        int row = porch;
        SignedIn.waitFor(() -> list.getChildCount() > row);
        Tap.tapRow(list, porch);
        SignedIn.waitFor(() -> icons.selectIconFragment.getView() != null);
        assertTrue("Continue waits for a pick", !icons.selectIconFragment.continueButton.isEnabled());
        assertEquals("Select the icon for Porch Light", ((android.widget.TextView) icons.selectIconFragment.getView().findViewById(R.id.add_device_title)).getText().toString());
        android.widget.GridView grid = icons.selectIconFragment.getView().findViewById(R.id.icon_list);
        SignedIn.waitFor(() -> grid.getChildCount() > 3);
        Tap.tapRow(grid, 3);
        // The picked icon is marked: its cell's background is not the others'.
        assertTrue("picked icon marked", SignedIn.waitFor(() -> shade(grid, 3) != shade(grid, 0)));
        Tap.tap(icons.selectIconFragment.continueButton);

        SignedIn.waitFor(() -> icons.doneButton.getVisibility() == android.view.View.VISIBLE);
        Tap.tap(icons.doneButton);

        assertTrue(SignedIn.waitFor(() -> {
            // Reflection throws checked exceptions, which the lambda cannot throw, so they are
            // rethrown as AssertionError and fail the test.
            try { return (int) state(device(app, 2102), "icon") == 3; } catch (Exception e) { throw new AssertionError(e); }
        }));
        // The screen ends once the icons are saved; the Devices tab reloads and its row shows the sprinkler (type 103).
        assertTrue(SignedIn.waitFor(icons::isFinishing));
        // Delivers the result code and intent that the icons screen set, as the system would for
        // startActivityForResult.
        Shadows.shadowOf(dashboard).receiveResult(asked.intent, Shadows.shadowOf(icons).getResultCode(), Shadows.shadowOf(icons).getResultIntent());
        assertTrue(SignedIn.waitFor(() -> DevicesTabJobTest.row(tab, "Porch Light").getAutomationDevice().mAutomationDeviceType == 103));
    }

    @Test
    public void turningTheScreenKeepsTheIconPicker() throws Exception {
        app = new SignedIn();
        DashboardActivity dashboard = app.dashboard();
        AutomationRootFragment tab = (AutomationRootFragment) openTab(dashboard, dashboard.getString(R.string.devices));
        AutomationHomeFragment home = (AutomationHomeFragment) tab.getChildFragmentManager().findFragmentByTag("k");
        assertTrue(SignedIn.waitFor(() -> home.getSupportedDevices().size() > 0));
        Tap.tap(home.manageDeviceMenuButton);
        Tap.tap(ShadowPopupMenu.getLatestPopupMenu().getMenu(), R.id.change_device_icon);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(dashboard).getNextStartedActivityForResult();
        // The controller is kept so the test can drive the lifecycle by hand below.
        org.robolectric.android.controller.ActivityController<AddNewDeviceActivity> screen = Robolectric.buildActivity(AddNewDeviceActivity.class, EventFiltersJobTest.parcelled(asked.intent)).setup();
        AddNewDeviceActivity icons = screen.get();
        SignedIn.waitFor(() -> icons.deviceListFragment.getView() != null);
        android.widget.ListView list = icons.deviceListFragment.getView().findViewById(R.id.device_list);
        int porch = 0;
        while (!"Porch Light".equals(icons.devices.valueAt(porch).mAutomationDeviceName)) porch++;
        int row = porch;
        SignedIn.waitFor(() -> list.getChildCount() > row);
        Tap.tapRow(list, porch);
        SignedIn.waitFor(() -> icons.selectIconFragment.getView() != null);

        // Turned while picking, the screen is made anew and shows the same device's icons.
        android.os.Bundle state = new android.os.Bundle();
        // The order pause, save, stop, destroy matches what the system does when the screen turns;
        // saveInstanceState fills the bundle.
        screen.pause().saveInstanceState(state).stop().destroy();
        // Built from the same parcelled intent, with setup(state) restoring from the bundle.
        AddNewDeviceActivity turned = Robolectric.buildActivity(AddNewDeviceActivity.class, EventFiltersJobTest.parcelled(asked.intent)).setup(state).get();
        // The fragment field can still be null right after setup, so it is checked before its
        // view.
        assertTrue(SignedIn.waitFor(() -> turned.selectIconFragment != null && turned.selectIconFragment.getView() != null));
        assertEquals("Select the icon for Porch Light", ((android.widget.TextView) turned.selectIconFragment.getView().findViewById(R.id.add_device_title)).getText().toString());
    }
}
