package com.caldeto.tc2.automation.common.view;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import partners.DeviceType;
import testsupport.SignedIn;

/** The Devices tab's menu opens the partner list; a partner's device is added through its enrollment. */
@RunWith(RobolectricTestRunner.class)
public class PartnerDevicesJobTest {

    private SignedIn app;

    @After
    public void stop() {
        app.close();
    }

    /** The partner list the Devices tab's menu opens, once its tiles are laid out. */
    public static PartnerDeviceAddNewFragment partnerList(SignedIn app) {
        return partnerList(app.dashboard());
    }

    static PartnerDeviceAddNewFragment partnerList(DashboardActivity dashboard) {
        AutomationRootFragment tab = (AutomationRootFragment) openTab(dashboard, dashboard.getString(R.string.devices));
        AutomationHomeFragment home = (AutomationHomeFragment) tab.getChildFragmentManager().findFragmentByTag("k");
        assertTrue(SignedIn.waitFor(() -> home.manageDeviceMenuButton != null && home.manageDeviceMenuButton.isShown()));
        Tap.tap(home.manageDeviceMenuButton);

        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Tap.tap(menu.getMenu(), R.id.add_or_remove_device);
        AddNewPartnerDeviceActivity partners = Robolectric.buildActivity(AddNewPartnerDeviceActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        PartnerDeviceAddNewFragment list = (PartnerDeviceAddNewFragment) partners.getSupportFragmentManager()
                .findFragmentByTag("partner_list_fragment_tag");
        RecyclerView tiles = list.recyclerView;
        assertTrue(SignedIn.waitFor(() -> {
            tiles.measure(0, 0);
            tiles.layout(0, 0, 480, 4000);
            return tiles.findViewHolderForAdapterPosition(DeviceType.garageDoorIndex) != null;
        }));
        return list;
    }

    @Test
    public void menuOpensThePartnerList() throws Exception {
        app = new SignedIn();
        PartnerDeviceAddNewFragment list = partnerList(app);
        // The partner without a logo shows its name.
        assertTrue(SignedIn.waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(DeviceType.automationDeviceIndex) != null));
        assertTrue(((android.widget.TextView) list.recyclerView.findViewHolderForAdapterPosition(DeviceType.automationDeviceIndex).itemView
                .findViewById(R.id.main_text_textview)).getText().length() > 0);
    }

    /** The garage door tile (a list row, not a partner id) opens the garage door partner's enrollment. */
    @Test
    public void garageTileOpensItsEnrollment() throws Exception {
        app = new SignedIn();
        PartnerDeviceAddNewFragment list = partnerList(app);
        Tap.tap(list.recyclerView.findViewHolderForAdapterPosition(DeviceType.garageDoorIndex).itemView);

        Intent enroll = Shadows.shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(DeviceType.VELDETRO, enroll.getIntExtra("PARTNER_DEVICE_TYPE_ID", -1));
        PartnerDevicesEnrollmentActivity screen = Robolectric.buildActivity(PartnerDevicesEnrollmentActivity.class, enroll).setup().get();
        // Its first step offers to connect the garage door partner's account.
        assertTrue(SignedIn.waitFor(() -> shows(screen.getWindow().getDecorView(), screen.getString(R.string.msg_connect_to_veldetro))));
    }

    /** Each tile, tapped, opens the partner its logo or name tells (its enrollment, warning or screen); none crashes. */
    @Test
    public void eachTileOpensItsOwnPartner() throws Exception {
        app = new SignedIn();
        DashboardActivity dashboard = app.dashboard();
        java.util.Map<Object, Integer> names = java.util.Map.of(R.drawable.partner_logo_lyric, R.string.resideo,
                R.drawable.partner_logo_tcc, R.string.tcc, R.drawable.partner_logo_august, R.string.august_smart_lock,
                R.drawable.partner_logo_veldetro, R.string.veldetro, R.drawable.partner_logo_eighth, R.string.genie_title,
                R.drawable.partner_logo_ninth, R.string.overhead_title, "Other devices", R.string.msg_you_can_add);
        for (int i = 0, tiles = 1; i < tiles; i++) {
            PartnerDeviceAddNewFragment list = partnerList(dashboard);
            tiles = list.recyclerView.getAdapter().getItemCount();
            android.view.View tile = list.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            android.widget.ImageView logo = tile.findViewById(R.id.partner_device_image_logo);
            Object shown = logo.isShown() ? Shadows.shadowOf(logo.getDrawable()).getCreatedFromResId()
                    : ((android.widget.TextView) tile.findViewById(R.id.main_text_textview)).getText().toString();
            String name = list.getString(names.get(shown));
            Shadows.shadowOf(list.requireActivity().getApplication()).clearNextStartedActivities();
            Tap.tap(tile);

            Intent enroll = Shadows.shadowOf(list.requireActivity()).getNextStartedActivity();
            android.app.Activity opened = enroll == null ? list.requireActivity()
                    : Robolectric.buildActivity(PartnerDevicesEnrollmentActivity.class, enroll).setup().get();
            assertTrue("tile " + i + " opens " + name, SignedIn.waitFor(() -> shows(opened.getWindow().getDecorView(), name)
                    || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name)));
            // No ADD DEVICES that opens this list again (Other devices).
            assertTrue("tile " + i + " shows ADD DEVICES", opened.findViewById(R.id.add_device) == null || !opened.findViewById(R.id.add_device).isShown());
        }
    }

    /** With no devices, the Devices tab's own Add devices opens the partner list. */
    @Test
    public void noDevicesAddDevicesOpensThePartnerList() throws Exception {
        app = new SignedIn();
        standin.HomeState.noDevices(app.server);
        DashboardActivity dashboard = app.dashboard();
        openTab(dashboard, dashboard.getString(R.string.devices));
        assertTrue(SignedIn.waitFor(() -> dashboard.findViewById(R.id.automation_device_image) != null));
        Tap.tap(dashboard.findViewById(R.id.add_device));
        assertEquals(AddNewPartnerDeviceActivity.class.getName(),
                Shadows.shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    /** The first row of the screen's list of that id, once it is laid out. */
    static android.view.View firstRow(android.app.Activity screen, int list) {
        assertTrue(SignedIn.waitFor(() -> {
            RecyclerView rows = screen.findViewById(list);
            if (rows == null) return false;
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 2000);
            return rows.getChildCount() > 0;
        }));
        return ((RecyclerView) screen.findViewById(list)).getChildAt(0);
    }

    /** The partner's first location, then its first device checked, saved and the save confirmed. */
    public static void saveFirstDevice(android.app.Activity screen) {
        Tap.tap(firstRow(screen, R.id.lyric_locations_recyclerview));

        android.view.View device = firstRow(screen, R.id.lyric_devices_recyclerview).findViewById(R.id.checked_device);
        // The user's touch, then the tap (the row hears the check box from a touch on).
        device.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Tap.tap(device);
        assertTrue(SignedIn.waitFor(() -> screen.findViewById(R.id.save).getHeight() > 0));
        Tap.tap(screen.findViewById(R.id.save));

        assertTrue(SignedIn.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).getHeight() > 0));
        Tap.tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));

    }

    /** Signs in where the stand-in offers the Wi-Fi lock partner (linked or not); its tile, then Add existing lock. */
    private PartnerDevicesEnrollmentActivity addExistingLock(boolean linked) throws Exception {
        app = new SignedIn();
        Object home = com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home");
        for (String flag : new String[] {"wifiLockPartner", "wifiLockLinked"}) {
            java.lang.reflect.Field f = home.getClass().getDeclaredField(flag);
            f.setAccessible(true);
            f.set(home, flag.equals("wifiLockPartner") || linked);
        }
        PartnerDeviceAddNewFragment list = partnerList(app);
        Tap.tap(list.recyclerView.findViewHolderForAdapterPosition(DeviceType.lockIndex).itemView);

        PartnerDevicesEnrollmentActivity screen = Robolectric.buildActivity(PartnerDevicesEnrollmentActivity.class,
                Shadows.shadowOf(list.requireActivity()).getNextStartedActivity()).setup().get();
        assertTrue(SignedIn.waitFor(() -> screen.findViewById(R.id.btn_add_existing_device) != null));
        Tap.tap(screen.findViewById(R.id.btn_add_existing_device));

        return screen;
    }

    /** Not yet linked to the Wi-Fi lock partner: Add existing lock opens the partner's sign-in page, whose code lists the user's locks. */
    @Test
    public void unlinkedLockSignsInAtThePartner() throws Exception {
        PartnerDevicesEnrollmentActivity screen = addExistingLock(false);
        assertTrue(SignedIn.waitFor(() -> screen.findViewById(R.id.login_webview) != null));
        android.webkit.WebView page = screen.findViewById(R.id.login_webview);
        String signIn = Shadows.shadowOf(page).getLastLoadedUrl();
        assertTrue(signIn, signIn.endsWith("html5/locksignin"));
        // The partner's page, once the user signed in, sends the app its code.
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, signIn + "?code=c1");
        assertTrue(firstRow(screen, R.id.lyric_devices_recyclerview) != null);
    }

    /** The Wi-Fi lock tile, Add existing lock, the location and the lock, saved: the lock is the location's device. */
    @Test
    public void addAWifiLock() throws Exception {
        PartnerDevicesEnrollmentActivity screen = addExistingLock(true);
        saveFirstDevice(screen);
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return ((java.util.Map<?, ?>) com.caldeto.tc2.scenes.view.ScenesJobTest.state(
                        com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home"), "devices")).containsKey(5301L);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }
}
