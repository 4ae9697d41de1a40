package app.setup;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.automation.common.view.PartnerDeviceAddNewFragment;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.events.adapter.ActivityTabJobTest;
import com.caldeto.tc2.scenes.view.ScenesJobTest;
import com.caldeto.tc2.video.unicorn.view.CameraNetworkJobTest;

import com.caldeto.tc2.automation.common.view.PartnerDevicesEnrollmentActivity;
import com.caldeto.tc2.automation.common.view.PartnerDevicesJobTest;
import com.caldeto.tc2.ellefen.view.PelvovikGen5NewRegistrationSetUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


import com.northstar.connect.R;

import partners.DeviceType;
import testsupport.SignedIn;

/** Partner-device and local access-point setup. */
@RunWith(RobolectricTestRunner.class)
public class SetupFlowJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    private static String shown(FragmentActivity screen) {
        StringBuilder names = new StringBuilder();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                names.append(f.getClass().getSimpleName()).append(' ');
            }
        }
        return names.toString();
    }

    @Test
    public void doorbellSetupWalksItsScreens() throws Exception {
        standin.CameraState.noCameras(app.server, java.util.Map.of("home.dt.pelvovik", 2)); // a location with room for a doorbell
        ((java.util.Map<?, ?>) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "devices")).remove(2001L); // and no lock
        Activity home = app.dashboard();
        // The doorbell's own access point: its setup, as the linking choice starts it for GEN5.
        java.lang.reflect.Field token = pelvovik.gen5.PelvovikGen5Repository.class.getDeclaredField("inviteToken");
        token.setAccessible(true);
        token.set(null, null); // as a new app process
        FragmentActivity doorbell = Robolectric.buildActivity(PelvovikGen5NewRegistrationSetUpActivity.class,
                new Intent(home, PelvovikGen5NewRegistrationSetUpActivity.class)).setup().get();
        // The invite token came from the server: no error, the start screen stays.
        assertTrue(SignedIn.waitFor(() -> {
            try {
                return token.get(null) != null && shown(doorbell).equals("PelvovikStartSetupFragment ");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        Fragment start = doorbell.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        Tap.tap(doorbell.findViewById(R.id.horizontal_button_next));

        // The airplane-mode step (the start screen again) fetches its token too: its progress closes.
        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikStartSetupFragment ") && !start.isAdded()
                && doorbell.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null));
        Fragment airplane = doorbell.getSupportFragmentManager().findFragmentById(R.id.frame_layout_content);
        Tap.tap(doorbell.findViewById(R.id.horizontal_button_next));

        // So does the turn-on-Wi-Fi step.
        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikStartSetupFragment ") && !airplane.isAdded()
                && doorbell.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null));
        // The networks the doorbell sees, the chosen one's password, the doorbell joins it; airplane mode off.
        Tap.tap(doorbell.findViewById(R.id.horizontal_button_next));

        View decor = doorbell.getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, "HomeWiFi") != null));
        View row = CameraNetworkJobTest.shown(decor, "HomeWiFi");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        Tap.tap(row);

        Tap.tap(doorbell.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikConnectWifiFragment ")));
        ((EditText) doorbell.findViewById(R.id.et_password)).setText("secret");
        Tap.tap(doorbell.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikTurnOffAirplaneModeFragment ")));
        Tap.tap(doorbell.findViewById(R.id.horizontal_button_next));

        // Its partition, saved; the success step's Done ends the set-up for its caller.
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, "Garage") != null));
        View garage = CameraNetworkJobTest.shown(decor, "Garage");
        while (!garage.hasOnClickListeners()) garage = (View) garage.getParent();
        Tap.tap(garage);

        Tap.tap(doorbell.findViewById(R.id.diy_bottom_layout).findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikSetupSuccessFragment ")));
        Tap.tap(doorbell.findViewById(R.id.horizontal_button_next));

        assertTrue(doorbell.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(doorbell).getResultCode());
    }

    /**
     * A doorbell network typed by hand: the Cameras tab's Add camera, the doorbell, its new set-up and generation 5;
     * past the start, the doorbell's network list's last row adds a network: its name, then its security step,
     * whose choice comes back to it; Connect asks for its password, and the doorbell is given that network.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1400dp")
    public void doorbellNetworkAddedByHand() throws Exception {
        standin.CameraState.noCameras(app.server, java.util.Map.of("home.dt.pelvovik", 2));
        DashboardActivity dashboard = app.dashboard();
        ActivityTabJobTest.openTab(dashboard, dashboard.getString(R.string.cameras));
        assertTrue(SignedIn.waitFor(() -> dashboard.findViewById(R.id.btn_add_camera) != null && dashboard.findViewById(R.id.btn_add_camera).isShown()));
        while (Shadows.shadowOf(dashboard).getNextStartedActivity() != null) {
            // The dashboard's own first screens.
        }
        Tap.tap(dashboard.findViewById(R.id.btn_add_camera));

        FragmentActivity enrollment = Robolectric.buildActivity(com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView models = enrollment.findViewById(R.id.camera_list);
        assertTrue(SignedIn.waitFor(() -> models.getAdapter() != null));
        int at = ((app.devicelist.CameraListAdapter) models.getAdapter()).cameras.stream().map(c -> c.getCamera().device.name)
                .collect(java.util.stream.Collectors.toList()).indexOf(enrollment.getString(R.string.pelvovik_caps));
        models.scrollToPosition(at);
        assertTrue(SignedIn.waitFor(() -> models.findViewHolderForAdapterPosition(at) != null));
        Tap.tap(models.findViewHolderForAdapterPosition(at).itemView);

        assertTrue(SignedIn.waitFor(() -> shown(enrollment).equals("ElleFenFragment ")));
        Tap.tap(enrollment.findViewById(R.id.start_pelvovik_new_setup));

        assertTrue(SignedIn.waitFor(() -> shown(enrollment).equals("PelvovikLinkingFlowChoiceFragment ")));
        Tap.tap(enrollment.findViewById(R.id.btn_gen_5));

        FragmentActivity doorbell = Robolectric.buildActivity(PelvovikGen5NewRegistrationSetUpActivity.class,
                Shadows.shadowOf(enrollment).getNextStartedActivity()).setup().get();
        View decor = doorbell.getWindow().getDecorView();
        String add = doorbell.getString(R.string.add_new_network);
        assertTrue(SignedIn.waitFor(() -> {
            View button = doorbell.findViewById(R.id.horizontal_button_next);
            // Each step's Next once its progress has closed: a start left while its invite token comes keeps none.
            if (!shown(doorbell).contains("WifiSetup") && button != null && button.isShown() && button.isEnabled()
                    && doorbell.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null) Tap.tap(button);
            return CameraNetworkJobTest.shown(decor, "HomeWiFi") != null && CameraNetworkJobTest.shown(decor, add) != null;
        }));
        View row = CameraNetworkJobTest.shown(decor, add);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        Tap.tap(row);

        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("AddNetworkFragment ")));
        ((EditText) doorbell.findViewById(R.id.edit_txt_network_name)).setText("Attic");
        Tap.tap(doorbell.findViewById(R.id.ll_security_type));

        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikSecurityTypeFragment ")));
        String[] types = doorbell.getResources().getStringArray(R.array.pelvovik_securoty_list);
        RecyclerView list = doorbell.findViewById(R.id.security_list);
        assertTrue(SignedIn.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 2000);
            return list.findViewHolderForAdapterPosition(0) != null;
        }));
        Tap.tap(list.findViewHolderForAdapterPosition(0).itemView);

        Tap.tap(doorbell.findViewById(R.id.horizontal_button_next));

        // Back at the network's name, which it kept, with the chosen security.
        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("AddNetworkFragment ")
                && types[0].contentEquals(((TextView) doorbell.findViewById(R.id.tv_security_type)).getText())));
        assertEquals("Attic", ((EditText) doorbell.findViewById(R.id.edit_txt_network_name)).getText().toString());
        Tap.tap(doorbell.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikConnectWifiFragment ")));
        // Its password: the doorbell is given the network typed by hand.
        ((EditText) doorbell.findViewById(R.id.et_password)).setText("attic42");
        Tap.tap(doorbell.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> shown(doorbell).equals("PelvovikTurnOffAirplaneModeFragment ")));
        java.util.Map<?, ?> wifi = (java.util.Map<?, ?>) standin.CameraState.doorbellProvisioned(app.server).get("wifi");
        assertEquals("Attic", wifi.get("ssid"));
        assertEquals("attic42", wifi.get("password"));
    }

    /** The Devices tab's menu, the partner list's thermostat tile, Add existing thermostat: the partner's login. */
    private FragmentActivity thermostatLogin() {
        PartnerDeviceAddNewFragment list = PartnerDevicesJobTest.partnerList(app);
        RecyclerView tiles = list.recyclerView;
        assertTrue(SignedIn.waitFor(() -> tiles.findViewHolderForAdapterPosition(DeviceType.primaryIndex) != null));
        Tap.tap(tiles.findViewHolderForAdapterPosition(DeviceType.primaryIndex).itemView);

        FragmentActivity screen = Robolectric.buildActivity(PartnerDevicesEnrollmentActivity.class,
                Shadows.shadowOf(list.requireActivity()).getNextStartedActivity()).setup().get();
        assertTrue(SignedIn.waitFor(() -> shown(screen).equals("PartnerDevicesEnrollmentFragment ")));
        Tap.tap(screen.findViewById(R.id.btn_add_existing_device));

        assertTrue(SignedIn.waitFor(() -> shown(screen).equals("PartnerDevicesLoginFragment ")));
        return screen;
    }

    /**
     * The Devices tab's menu, the partner list's thermostat (Lyric) tile (its enrollment flow, mode 0), Add existing
     * thermostat, the partner's login: a wrong password is refused; with the right one, the account's thermostat is saved to the location.
     */
    @Test
    public void thermostatPartnerEnrollmentSignsInAtThePartner() throws Exception {
        FragmentActivity screen = thermostatLogin();
        ((EditText) screen.findViewById(R.id.partner_devices_edit_txt_username)).setText("stat@example.com");
        ((EditText) screen.findViewById(R.id.partner_devices_edit_txt_password)).setText("wrong");
        Tap.tap(screen.findViewById(R.id.partner_devices_btn_login));

        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && com.caldeto.tc2.video.unicorn.view.CameraNetworkJobTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.msg_invalid_username_or_password)) != null));
        ShadowDialog.getLatestDialog().dismiss();
        // The right password: the account's location there, then its thermostat, saved to the location.
        ((EditText) screen.findViewById(R.id.partner_devices_edit_txt_password)).setText("Stat1234!");
        Tap.tap(screen.findViewById(R.id.partner_devices_btn_login));

        PartnerDevicesJobTest.saveFirstDevice(screen);
        assertTrue(SignedIn.waitFor(() -> {
            try {
                Object device = ((java.util.Map<?, ?>) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "devices")).get(7201L);
                return device != null && "Upstairs".equals(ScenesJobTest.state(device, "name"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    /** A partner account without a location there: the no-location step says so in its dialog. */
    @Test
    public void thermostatPartnerAccountWithoutLocation() throws Exception {
        FragmentActivity screen = thermostatLogin();
        ((EditText) screen.findViewById(R.id.partner_devices_edit_txt_username)).setText("new@example.com");
        ((EditText) screen.findViewById(R.id.partner_devices_edit_txt_password)).setText("New1234!");
        Tap.tap(screen.findViewById(R.id.partner_devices_btn_login));

        assertTrue(SignedIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("LYRIC_NO_LOCATION") != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && com.caldeto.tc2.video.unicorn.view.CameraNetworkJobTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.msg_no_location_with)) != null));
    }
}
