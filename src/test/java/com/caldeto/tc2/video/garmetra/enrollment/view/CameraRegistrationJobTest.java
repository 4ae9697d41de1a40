package com.caldeto.tc2.video.garmetra.enrollment.view;

import static com.caldeto.tc2.video.unicorn.view.CameraNetworkJobTest.shown;
import static com.caldeto.tc2.video.unicorn.view.CameraNetworkJobTest.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.caldeto.tc2.video.unicorn.view.BaseFlutterActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Map;

import app.symeza.CameraStandIn;
import settings.AppSettings;
import standin.CameraRegistration;
import standin.CameraState;
import start.AppStart;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * A camera set up over Bluetooth is registered with the server. The VX1 doorbell's
 * set-up starts in the Flutter host, whose platform side hands it back to the app's own screens
 * (CameraEnrollmentActivity with intent_key_navigate_to_camera_setup): naming, pairing, the
 * camera's Wi-Fi, then the registration (DeviceCreateRequest), whose live events end on the
 * success screen; its end lists the camera on the Cameras tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp", shadows = CameraStandIn.Gatt.class)
public class CameraRegistrationJobTest {

    private SignedIn app;
    private final CameraStandIn camera = new CameraStandIn("VX1D0042");

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        CameraState.noCameras(app.server, Map.of("home.dt.unicorn", 4, "home.dt.garmetra", 4, "home.dt.pelvovik", 2));
        java.lang.reflect.Field ble = app.symeza.BleNetworkLogic.class.getDeclaredField("instance");
        ble.setAccessible(true);
        ble.set(null, null); // as a new app process
    }

    @After
    public void stop() {
        app.close();
    }

    /** Taps the row that shows the text, as a finger taps its clickable row. */
    public static void tap(View screen, String text) {
        View row = shown(screen, text);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        CameraEnrollmentJobTest.tap(row);

    }

    @Test
    public void aDoorbellSetUpOverBluetoothIsRegistered() throws Exception {
        camera.networks.put("HomeWiFi", "wifi-pass-1");
        Activity dashboard = app.dashboard();
        CameraEnrollmentActivity list = CameraEnrollmentJobTest.enrollment(dashboard);
        CameraEnrollmentJobTest.pick(list, R.string.vx1_hd_video_doorbell);
        assertTrue(SignedIn.waitFor(() -> visible(list).equals("UnicornSetupHomeFragment ")));
        CameraEnrollmentJobTest.tap(list.findViewById(R.id.button_primary));

        Intent host = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(BaseFlutterActivity.class.getName(), host.getComponent().getClassName());
        BaseFlutterActivity flutter = Robolectric.buildActivity(BaseFlutterActivity.class, host).setup().get();
        // The host's instructions done, its platform side starts the app's camera set-up.
        CameraEnrollmentActivity setup = Robolectric.buildActivity(CameraEnrollmentActivity.class,
                new Intent(flutter, CameraEnrollmentActivity.class).putExtra("intent_key_navigate_to_camera_setup", true)).setup().get();
        View decor = setup.getWindow().getDecorView();
        String name = setup.getString(R.string.front_door);
        assertTrue(SignedIn.waitFor(() -> shown(decor, name) != null));
        // Bluetooth on and allowed: the name leads to the camera scan; the camera advertises and pairs.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        tap(decor, name);
        assertTrue(SignedIn.waitFor(() -> !Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()));
        camera.advertise("VX1-VX1D0042");
        // Paired, the camera's PIN read: Next shows the QR code, the camera reads it and the app its own PIN back.
        assertTrue(SignedIn.waitFor(() -> visible(setup).contains("UnicornQRCodeGenerationFragment")));
        CameraEnrollmentJobTest.tap(setup.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> visible(setup).contains("UnicornQrCodeFragment")));
        camera.scan(((BitmapDrawable) ((ImageView) setup.findViewById(R.id.qrcode_icon)).getDrawable()).getBitmap());
        // The networks the camera sees; the user picks one and gives its password.
        assertTrue(SignedIn.waitFor(() -> shown(decor, "HomeWiFi") != null));
        tap(decor, "HomeWiFi");
        CameraEnrollmentJobTest.tap(setup.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> visible(setup).contains("WifiPasswordFragment")));
        ((EditText) setup.findViewById(R.id.et_password)).setText("wifi-pass-1");
        CameraEnrollmentJobTest.tap(setup.findViewById(R.id.horizontal_button_next));

        // The camera joins it and stops Bluetooth; the app registers the camera and holds the id the server gave.
        assertTrue(SignedIn.waitFor(() -> camera.bleStopped && CameraRegistration.waiting(app.server) > 0
                && CameraRegistration.waiting(app.server) == AppSettings.getInstance().currentDeviceId));
        assertEquals("HomeWiFi", camera.joined);
        long id = CameraRegistration.waiting(app.server);
        // The camera reports to the cloud: it is one of the location's cameras, under the name the user picked,
        // and the live events (registered, data synced) lead to the success screen.
        CameraRegistration.reported(app.server, id);
        assertEquals(name.toUpperCase(java.util.Locale.ROOT), CameraState.name(app.server, id));
        assertTrue(SignedIn.waitFor(() -> visible(setup).contains("EnrollmentSetupFragment")));
        // The set-up's registration is done: none of its repositories still takes live events (a later
        // camera's registration would start their 140 s data sync wait, which throws in one never registered).
        assertTrue("a set-up repository still takes live events", com.caldeto.tc2.core.utils.EventsBroadcaster.INSTANCE
                .getJobsByCall().keySet().stream().noneMatch(call -> call instanceof app.symeza.CameraEnrolmentRepository));
        AppStart.save(setup, new File("target/shots"), "camera-registered");
        // Its Next, the wired chime's and the ring's, the partition's and the detection areas': sound stream recording.
        for (String step : new String[] {setup.getString(R.string.msg_here_is_what_your_camera), setup.getString(R.string.enable_wired_chime),
                setup.getString(R.string.msg_does_the_doorbell), "Garage", setup.getString(R.string.adjust_areas)}) next(setup, step);
        // Its Skip sound streaming shows night vision mode; Back, then its Next: motion zones, whose Next opens the camera's
        // first area. Vehicle on, Next saves it on the camera; the microphone's and night vision's Next: Setup successful.
        String sound = setup.getString(R.string.sound_stream_recording);
        assertTrue(SignedIn.waitFor(() -> shown(decor, sound) != null));
        tap(decor, setup.getString(R.string.btn_skip_sound_streaming));
        assertTrue(SignedIn.waitFor(() -> shown(decor, setup.getString(R.string.night_vision_mode)) != null));
        androidx.appcompat.widget.Toolbar bar = setup.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof android.widget.ImageButton) Tap.tap(bar.getChildAt(i));
        next(setup, sound);
        next(setup, setup.getString(R.string.skip_motion_zones));
        assertTrue(SignedIn.waitFor(() -> visible(setup).equals("DetectionAreaSettingsFragment ") && shown(decor, "Vehicle") != null));
        Tap.check(((View) shown(decor, "Vehicle").getParent()).findViewById(R.id.settings_unicorn_switch), true);
        next(setup, "Vehicle");
        assertTrue(SignedIn.waitFor(() -> visible(setup).equals("SoundStreamingSetupFragment ")));
        Map<?, ?> zone = (Map<?, ?>) ((java.util.List<?>) CameraEnrollmentJobTest.field(((Map<?, ?>) CameraEnrollmentJobTest.field(
                CameraEnrollmentJobTest.field(app.server, "home"), "unicorns")).get(id), "zones")).get(0);
        assertEquals(true, ((Map<?, ?>) zone.get("objectClassification")).get("vehicle"));
        for (int step : new int[] {R.string.microphone, R.string.night_vision_mode, R.string.msg_improves_the_quality}) next(setup, setup.getString(step));
        assertTrue(SignedIn.waitFor(() -> shown(decor, setup.getString(R.string.setup_successful)) != null));
        // Its Next ends the set-up; each screen's result goes back to the one that started it (the host's start
        // of the set-up: 1001, the request whose result it reads), down to the Cameras tab, which now lists the camera.
        CameraEnrollmentJobTest.tap(setup.findViewById(R.id.horizontal_button_next));
        assertTrue(SignedIn.waitFor(setup::isFinishing));
        Shadows.shadowOf(flutter).callOnActivityResult(1001, Shadows.shadowOf(setup).getResultCode(), Shadows.shadowOf(setup).getResultIntent());
        Shadows.shadowOf(list).receiveResult(host, Shadows.shadowOf(flutter).getResultCode(), Shadows.shadowOf(flutter).getResultIntent());
        Shadows.shadowOf(dashboard).receiveResult(list.getIntent(), Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        assertTrue("the Cameras tab does not list the new camera", SignedIn.waitFor(() -> shown(dashboard.getWindow().getDecorView(),
                CameraState.name(app.server, id)) != null && !dashboard.findViewById(R.id.btn_add_camera).isShown()));
    }

    /** Taps the set-up's Next once the step shows the text and no progress is over it. */
    private static void next(CameraEnrollmentActivity setup, String text) {
        assertTrue(text, SignedIn.waitFor(() -> shown(setup.getWindow().getDecorView(), text) != null
                && setup.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null));
        CameraEnrollmentJobTest.tap(setup.findViewById(R.id.horizontal_button_next));
    }

    /**
     * The indoor camera's set-up in the host hands back to the app's own light check; "No" leads to its
     * pairing help, whose Close comes back, and "Yes" ends the hand-back. Reached by skipping the
     * instructions instead, "Yes" goes back to the camera's start.
     */
    @Test
    public void theIndoorCamerasHandBackAsksForItsLight() throws Exception {
        CameraEnrollmentActivity list = CameraEnrollmentJobTest.enrollment(app);
        CameraEnrollmentJobTest.pick(list, R.string.vx5_hd_indoor_camera);
        assertTrue(SignedIn.waitFor(() -> visible(list).equals("UnicornIndoorHomeFragment ")));
        CameraEnrollmentJobTest.tap(list.findViewById(R.id.button_secondary));

        assertTrue(SignedIn.waitFor(() -> visible(list).equals("IndoorPulseFragment ")));
        Button yes = list.findViewById(R.id.horizontal_button_next);
        assertEquals(list.getString(R.string.yes), yes.getText().toString());
        CameraEnrollmentJobTest.tap(yes);

        assertTrue(SignedIn.waitFor(() -> visible(list).equals("UnicornIndoorHomeFragment ")));
        CameraEnrollmentJobTest.tap(list.findViewById(R.id.button_primary));

        assertEquals(BaseFlutterActivity.class.getName(), Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        CameraEnrollmentActivity setup = Robolectric.buildActivity(CameraEnrollmentActivity.class,
                new Intent(list, CameraEnrollmentActivity.class).putExtra("intent_key_navigate_to_vx5_camera_setup", true)).setup().get();
        assertTrue(SignedIn.waitFor(() -> visible(setup).equals("IndoorPulseFragment ")));
        CameraEnrollmentJobTest.tap(setup.findViewById(R.id.button_secondary));

        assertTrue(SignedIn.waitFor(() -> visible(setup).equals("BluetoothPairingScreen ")));
        CameraEnrollmentJobTest.tap(setup.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> visible(setup).equals("IndoorPulseFragment ")));
        assertEquals(setup.getString(R.string.yes), ((Button) setup.findViewById(R.id.horizontal_button_next)).getText().toString());
        CameraEnrollmentJobTest.tap(setup.findViewById(R.id.horizontal_button_next));

        assertTrue(setup.isFinishing());
    }
}
