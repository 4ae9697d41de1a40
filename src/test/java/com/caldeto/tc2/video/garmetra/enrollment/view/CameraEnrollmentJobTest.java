package com.caldeto.tc2.video.garmetra.enrollment.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.ellefen.view.ElleFenLoginFragment;
import com.caldeto.tc2.ellefen.view.ElleFenSetUpActivity;
import com.caldeto.tc2.ellefen.view.PelvovikGen5NewRegistrationSetUpActivity;
import com.caldeto.tc2.scenes.view.ScenesJobTest;
import com.caldeto.tc2.video.unicorn.view.CameraNetworkJobTest;
import com.google.android.material.tabs.TabLayout;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.camera2.CamerasManager;
import standin.CameraState;
import start.AppStart;
import testsupport.SignedIn;
import app.model2.CameraDevice;
import app.unicorn.settings.FetchCameraConfigurationCoroutineKt;
import app.unicorn.settings.Vx3EnrollmentCameraPreviewFragment;

/** Enrollment of each camera family. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CameraEnrollmentJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        CameraState.noCameras(app.server, Map.of("home.dt.unicorn", 4, "home.dt.garmetra", 4, "home.dt.pelvovik", 2));
    }

    @After
    public void stop() {
        app.close();
    }

    CameraEnrollmentActivity enrollment() {
        return enrollment(app);
    }

    /** The Cameras tab of a location without cameras: its Add camera starts the enrollment's camera list. */
    static CameraEnrollmentActivity enrollment(SignedIn app) {
        return enrollment(app.dashboard());
    }

    static CameraEnrollmentActivity enrollment(Activity dashboard) {
        TabLayout tabs = dashboard.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (dashboard.getString(R.string.cameras).contentEquals(tabs.getTabAt(i).getText())) testsupport.Tap.tap(tabs.getTabAt(i).view);
        }
        assertTrue(SignedIn.waitFor(() -> com.caldeto.tc2.core.utils.AppUtils.findValueByKey("home.dt.unicorn") != null
                && dashboard.findViewById(R.id.btn_add_camera) != null && dashboard.findViewById(R.id.btn_add_camera).isShown()));
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // The dashboard's own first screens.
        }
        tap(dashboard.findViewById(R.id.btn_add_camera));

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CameraEnrollmentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CameraEnrollmentActivity.class, next).setup().get();
    }

    /** Taps the view once the screen has laid it out (a step's views come a frame after the step). */
    public static void tap(View view) {
        assertTrue(SignedIn.waitFor(() -> view == null || view.isLaidOut() && !view.isLayoutRequested()));
        Tap.tap(view);
    }

    /** A field of the stand-in server's state. */
    static Object field(Object of, String name) {
        try {
            return ScenesJobTest.state(of, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The catalog's models, and a tap on the row of one of them. */
    static java.util.List<String> models(CameraEnrollmentActivity enrollment) {
        RecyclerView list = enrollment.findViewById(R.id.camera_list);
        assertTrue(SignedIn.waitFor(() -> list.getAdapter() != null));
        return ((app.devicelist.CameraListAdapter) list.getAdapter()).cameras.stream().map(c -> c.getCamera().device.name)
                .collect(java.util.stream.Collectors.toList());
    }

    static void pick(CameraEnrollmentActivity enrollment, int model) {
        RecyclerView list = enrollment.findViewById(R.id.camera_list);
        int at = models(enrollment).indexOf(enrollment.getString(model));
        list.scrollToPosition(at);
        assertTrue(SignedIn.waitFor(() -> list.findViewHolderForAdapterPosition(at) != null));
        tap(list.findViewHolderForAdapterPosition(at).itemView);

    }

    /**
     * Add camera lists the families the location's video service takes; the VX3 set-up walks to its
     * light check, whose help's Close comes back to it. Its Yes leads to naming; the Bluetooth scan
     * finds the camera, which pairs, joins the network and is registered with the server.
     */
    @Test
    @Config(shadows = app.symeza.CameraStandIn.Gatt.class)
    public void addCameraListsTheFamiliesAndSetsUpAVx3() throws Exception {
        Vx3 vx3 = vx3AtNightVision();
        CameraEnrollmentActivity enrollment = vx3.enrollment();
        View decor = enrollment.getWindow().getDecorView();
        // Skip night vision: the camera light, whose Next shows the set-up's success; its Done ends the set-up.
        tap(CameraNetworkJobTest.shown(decor, enrollment.getString(R.string.skip_night_vision)));
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("CameraLightFragment ")));
        tap(enrollment.findViewById(R.id.button_secondary));
        doneEndsTheSetUp(enrollment);
    }

    /** Night vision mode's Next opens its settings: night vision off, then their Next saves it on the camera and the set-up ends. */
    @Test
    @Config(shadows = app.symeza.CameraStandIn.Gatt.class)
    public void vx3NightVisionSettingsAreSavedAndEndTheSetUp() throws Exception {
        Vx3 vx3 = vx3AtNightVision();
        CameraEnrollmentActivity enrollment = vx3.enrollment();
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("NightVisionFragment ")));
        View settings = enrollment.getSupportFragmentManager().getFragments().stream().filter(f -> f.isVisible()).findFirst().get().requireView();
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.settings_unicorn_switch) != null));
        Tap.check(settings.findViewById(R.id.settings_unicorn_switch), false);
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        doneEndsTheSetUp(enrollment);
        assertEquals("off", field(((Map<?, ?>) field(field(app.server, "home"), "unicorns")).get(vx3.id()), "nightVision"));
    }

    /** "Setup successful" shows, and its Done ends the set-up with RESULT_OK. */
    private static void doneEndsTheSetUp(CameraEnrollmentActivity enrollment) {
        String success = enrollment.getString(R.string.setup_successful);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(enrollment.getWindow().getDecorView(), success) != null));
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        assertTrue(SignedIn.waitFor(enrollment::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(enrollment).getResultCode());
    }

    /** The dialog (shown, or shown and closed since) has the text. */
    private static boolean says(android.app.Dialog dialog, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** A VX3 set-up's enrollment and its camera's id. */
    /** The VX3's preview reads back the configuration of its camera (the configuration's device id): its rotation, as shown, is kept. */
    @Test
    @Config(shadows = app.symeza.CameraStandIn.Gatt.class)
    public void thePreviewReadsBackItsCamerasConfiguration() throws Exception {
        long id = vx3AtNightVision().id();
        CamerasManager.unicornConfiguration = new com.google.gson.Gson().fromJson("{\"deviceId\":" + id + "}", CameraDevice.class);
        Vx3EnrollmentCameraPreviewFragment preview = new Vx3EnrollmentCameraPreviewFragment();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(),
                (scope, done) -> FetchCameraConfigurationCoroutineKt.fetchCameraConfiguration(preview, done));
        org.junit.Assert.assertFalse(preview.isRotated());
    }

    private record Vx3(CameraEnrollmentActivity enrollment, long id) {}

    /** The VX3 set-up from the camera list to "Night vision mode" (the camera registered, its first steps saved). */
    private Vx3 vx3AtNightVision() throws Exception {
        app.symeza.CameraStandIn camera = new app.symeza.CameraStandIn("VX3D0042");
        camera.networks.put("HomeWiFi", "wifi-pass-1");
        java.lang.reflect.Field ble = app.symeza.BleNetworkLogic.class.getDeclaredField("instance");
        ble.setAccessible(true);
        ble.set(null, null); // as a new app process
        CameraEnrollmentActivity enrollment = enrollment();
        for (int model : new int[] {R.string.vx5_hd_indoor_camera, R.string.ipcam_wic1, R.string.vx1_hd_video_doorbell, R.string.pelvovik_caps}) {
            assertTrue(models(enrollment).contains(enrollment.getString(model)));
        }
        pick(enrollment, R.string.vx3_hd_outdoor_camera);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).contains("UnicornOutdoorCameraFragment")));
        // Configure first: the power supply, begin indoors, connect power, then the camera's light check.
        tap(enrollment.findViewById(R.id.button_primary));

        for (String step : new String[] {"PowerSupplyScreen", "PostEnrollmentSetupFragment", "ConnectPowerFragment", "LightStatusFragment"}) {
            assertTrue(step, SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals(step + " ")));
            if (!step.startsWith("Light")) tap(enrollment.findViewById(R.id.horizontal_button_next));
        }
        AppStart.save(enrollment, new File("target/shots"), "camera-enrollment-vx3");
        // The light check's help (its light states) has a Close button, which goes back to the light check.
        tap(enrollment.findViewById(R.id.sub_title));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("OutdoorLightHelpFragment ")));
        android.widget.Button close = enrollment.findViewById(R.id.button_secondary);
        assertEquals(enrollment.getString(R.string.close), close.getText().toString());
        tap(close);

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("LightStatusFragment ")));
        // The light is on (Yes): the camera's name, then the Bluetooth scan finds the camera, which pairs.
        tap(enrollment.findViewById(R.id.horizontal_button_next));

        View decor = enrollment.getWindow().getDecorView();
        String name = enrollment.getString(R.string.front_yard);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, name) != null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        CameraRegistrationJobTest.tap(decor, name);
        assertTrue(SignedIn.waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()));
        camera.advertise("VX3-VX3D0042");
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).contains("UnicornQRCodeGenerationFragment")));
        // The camera reads the QR code; it joins the network picked from those it sees, with its password.
        tap(enrollment.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).contains("UnicornQrCodeFragment")));
        camera.scan(((BitmapDrawable) ((ImageView) enrollment.findViewById(R.id.qrcode_icon)).getDrawable()).getBitmap());
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, "HomeWiFi") != null));
        CameraRegistrationJobTest.tap(decor, "HomeWiFi");
        tap(enrollment.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).contains("WifiPasswordFragment")));
        ((android.widget.EditText) enrollment.findViewById(R.id.et_password)).setText("wifi-pass-1");
        tap(enrollment.findViewById(R.id.horizontal_button_next));

        // The camera has joined it (the connectivity page); Next stops its Bluetooth and the app registers the camera.
        String joined = String.format(enrollment.getString(R.string.connected_to), "HomeWiFi");
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, joined) != null));
        // Its "Refresh connection status" reads the camera's statuses again under "Fetching connection statuses".
        camera.statusRead = false;
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(CameraNetworkJobTest.shown(decor, enrollment.getString(R.string.refresh_connection_status)));
        String fetching = enrollment.getString(R.string.fetching_connection_statuses);
        assertTrue("statuses read again", SignedIn.waitFor(() -> camera.statusRead && org.robolectric.shadows.ShadowDialog.getLatestDialog() != before
                && says(org.robolectric.shadows.ShadowDialog.getLatestDialog(), fetching)
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing() && CameraNetworkJobTest.shown(decor, joined) != null));
        // Its Wi-Fi row opens the Wi-Fi info, whose "Forget network" asks to forget the network; Cancel, and Next comes back.
        CameraRegistrationJobTest.tap(decor, enrollment.getString(R.string.wifi));
        String forget = enrollment.getString(R.string.forget_network);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("UnicornOutdoorWifiInfoFragment ")
                && CameraNetworkJobTest.shown(decor, forget) != null));
        tap(CameraNetworkJobTest.shown(decor, forget));
        String ask = enrollment.getString(R.string.forget_network_ques);
        assertTrue("asks to forget", SignedIn.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ask.contentEquals(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle())
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getHeight() > 0));
        Tap.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        // It shows the network the camera joined and its signal; its "Test connection" reads the camera's Wi-Fi: a success.
        assertTrue("Wi-Fi info", CameraNetworkJobTest.shown(decor, joined) != null && CameraNetworkJobTest.shown(decor, "-45 dBm") != null);
        tap(CameraNetworkJobTest.shown(decor, enrollment.getString(R.string.test_connection)));
        String success = enrollment.getString(R.string.connection_success);
        assertTrue("connection tested", SignedIn.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && success.contentEquals(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        Tap.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        camera.statusRead = false;
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        assertTrue(SignedIn.waitFor(() -> camera.statusRead && CameraNetworkJobTest.shown(decor, joined) != null
                && enrollment.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null));
        tap(enrollment.findViewById(R.id.horizontal_button_next));

        // Once the camera reports, it is the location's camera under its name, and the set-up says it is connected.
        // The camera reports once the app hears the server's pushes (a report pushed to no one is lost) and has the
        // registration's id (the app drops a report for another id).
        assertTrue(SignedIn.waitFor(() -> camera.bleStopped && standin.CameraRegistration.waiting(app.server) > 0
                && standin.CameraRegistration.listening(app.server)
                && settings.AppSettings.getInstance().currentDeviceId == standin.CameraRegistration.waiting(app.server)));
        assertEquals("HomeWiFi", camera.joined);
        long id = standin.CameraRegistration.waiting(app.server);
        standin.CameraRegistration.reported(app.server, id);
        assertEquals(name.toUpperCase(java.util.Locale.ROOT), CameraState.name(app.server, id));
        String connected = enrollment.getString(R.string.camera_connected);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).contains("EnrollmentResultFragment")
                && CameraNetworkJobTest.shown(decor, connected) != null
                && CamerasManager.configurationStatusLiveData.getValue() instanceof com.caldeto.tc2.core.data.model.Result.Success));
        AppStart.save(enrollment, new File("target/shots"), "camera-enrollment-vx3-connected");
        // Its Next, once the step's configuration has come (a reply after the step is left ends the app, as on a phone):
        // the step the camera's preview names, whether the camera is being installed for the first time.
        tap(enrollment.findViewById(R.id.horizontal_button_next));

        String first = enrollment.getString(R.string.first_time_installing);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, first) != null));
        // Its Next: the step its code names, the camera's preview with its help (camera connected), whose Next comes back.
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("EnrollmentResultFragment ")
                && CameraNetworkJobTest.shown(decor, connected) != null
                && CamerasManager.configurationStatusLiveData.getValue() instanceof com.caldeto.tc2.core.data.model.Result.Success));
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, first) != null));
        // Its View mounting instructions: the camera's preview, whose Skip goes on with the set-up.
        tap(enrollment.findViewById(R.id.button_secondary));
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("Vx3EnrollmentCameraPreviewFragment ")));
        android.widget.Button skip = enrollment.findViewById(R.id.button_secondary);
        assertEquals(enrollment.getString(R.string.skip), skip.getText().toString());
        tap(skip);
        // Push notifications are asked for: Cancel leaves them off, and the set-up reads the camera's configuration.
        String push = enrollment.getString(R.string.push_notifications);
        assertTrue(SignedIn.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && push.contentEquals(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle())
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getHeight() > 0));
        Tap.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        // With the panel's partitions in sync, the camera's partition comes next.
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("PartitionsFragment ")
                && CameraNetworkJobTest.shown(decor, "Garage") != null));
        // Garage, then Next saves it for the camera: the location has a lock, so the detection areas come; their Next,
        // sound streaming; its Next, motion zones.
        CameraRegistrationJobTest.tap(decor, "Garage");
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        String areas = enrollment.getString(R.string.adjust_areas);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("UnicornSummaryFragment2 ")
                && CameraNetworkJobTest.shown(decor, areas) != null));
        assertEquals(2, CameraState.partition(app.server, id));
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        String sound = enrollment.getString(R.string.sound_stream_recording);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, sound) != null));
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        String zones = enrollment.getString(R.string.skip_motion_zones);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, zones) != null));
        // Its Next: the camera's first detection area, whose Next saves it on the camera and goes on to the microphone.
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("DetectionAreaSettingsFragment ")
                && CameraNetworkJobTest.shown(decor, "Area 1") != null));
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        assertTrue(SignedIn.waitFor(() -> CameraState.commands(app.server, id).contains("home.do.zones")
                && CameraNetworkJobTest.visible(enrollment).equals("SoundStreamingSetupFragment ")));
        // No progress is left over the steps (a finger could not reach them); the microphone's settings:
        // recording on; Next saves them on the camera and goes on to night vision.
        assertTrue(SignedIn.waitFor(() -> enrollment.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null));
        String recording = enrollment.getString(R.string.settings_row_microphone_recording);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, recording) != null));
        Tap.check(((View) CameraNetworkJobTest.shown(decor, recording).getParent()).findViewById(R.id.settings_unicorn_switch), true);
        tap(enrollment.findViewById(R.id.horizontal_button_next));
        String night = enrollment.getString(R.string.night_vision_mode);
        assertTrue(SignedIn.waitFor(() -> CameraState.commands(app.server, id).contains("home.do.audiorecording")
                && CameraNetworkJobTest.shown(decor, night) != null));
        assertEquals(true, field(((Map<?, ?>) field(field(app.server, "home"), "unicorns")).get(id), "micOn"));
        return new Vx3(enrollment, id);
    }

    /** A VX3 whose hardware is installed first: the installer screens (a host) hand back to the set-up, which goes on to naming it. */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void vx3InstalledFirstGoesOnToNaming() throws Exception {
        CameraEnrollmentActivity enrollment = enrollment();
        // The list's header and its first two models are on its first screen (a screen the whole list fits).
        RecyclerView list = enrollment.findViewById(R.id.camera_list);
        assertTrue(SignedIn.waitFor(() -> list.getAdapter() != null && !list.isLayoutRequested()
                && ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition() >= 2));
        pick(enrollment, R.string.vx3_hd_outdoor_camera);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).contains("UnicornOutdoorCameraFragment")));
        tap(enrollment.findViewById(R.id.button_secondary));

        org.robolectric.shadows.ShadowActivity.IntentForResult installer = shadowOf(enrollment).getNextStartedActivityForResult();
        assertEquals("vx3_installation", installer.intent.getStringExtra("launch_screen"));
        shadowOf(enrollment).receiveResult(installer.intent, Activity.RESULT_OK, new Intent());
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).contains("LocationListFragment")));
        assertTrue(!enrollment.isFinishing());
    }

    /** On a small screen (360x640 dp) Maximum capacity shows below the models, and its tap opens the capacity dialog. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void maximumCapacityOpensItsDialog() throws Exception {
        CameraEnrollmentActivity enrollment = enrollment();
        models(enrollment);
        tap(enrollment.findViewById(R.id.how_many_cam_textview));
        assertTrue(SignedIn.waitFor(() -> enrollment.getSupportFragmentManager().findFragmentByTag("MaxCapacityDialog") != null
                && ((androidx.fragment.app.DialogFragment) enrollment.getSupportFragmentManager().findFragmentByTag("MaxCapacityDialog")).getDialog().isShowing()));
    }

    /**
     * A new gen5 doorbell: the doorbell's start, new set-up, its generation, then its own set-up, which
     * lists the networks the doorbell's access point sees (its address: the camera_access_point_url setting);
     * the chosen network and its password go to the doorbell, which then joins the partner cloud; with the
     * phone back on its network the app registers it with the server, and its partition is saved for it.
     */
    @Test
    public void newGen5DoorbellJoinsItsNetworkAndIsRegistered() throws Exception {
        CameraEnrollmentActivity enrollment = enrollment();
        pick(enrollment, R.string.pelvovik_caps);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("ElleFenFragment ")));
        tap(enrollment.findViewById(R.id.start_pelvovik_new_setup));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("PelvovikLinkingFlowChoiceFragment ")));
        tap(enrollment.findViewById(R.id.btn_gen_5));

        Intent next = shadowOf(enrollment).getNextStartedActivity();
        FragmentActivity doorbell = Robolectric.buildActivity(PelvovikGen5NewRegistrationSetUpActivity.class, next).setup().get();
        // Next through the start (with the server's invite token) and the doorbell's Wi-Fi instructions, each
        // once its progress has closed, as a user can: a start left while its token comes keeps no token, and
        // the doorbell later refuses the network.
        View decor = doorbell.getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> {
            View button = doorbell.findViewById(R.id.horizontal_button_next);
            if (!CameraNetworkJobTest.visible(doorbell).contains("WifiSetup") && button != null && button.isShown()
                    && doorbell.getSupportFragmentManager().findFragmentByTag("PROGRESS_BAR") == null && button.isEnabled()) tap(button);
            return CameraNetworkJobTest.shown(decor, "HomeWiFi") != null;
        }));
        CameraRegistrationJobTest.tap(decor, "HomeWiFi");

        tap(doorbell.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(doorbell).equals("PelvovikConnectWifiFragment ")));
        ((android.widget.EditText) doorbell.findViewById(R.id.et_password)).setText("secret");
        tap(doorbell.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(doorbell).equals("PelvovikTurnOffAirplaneModeFragment ")));
        assertEquals("secret", ((Map<?, ?>) CameraState.doorbellProvisioned(app.server).get("wifi")).get("password"));
        tap(doorbell.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, "House") != null));
        Map<?, ?> doorbells = (Map<?, ?>) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "doorbells");
        assertTrue(((String) ScenesJobTest.state(doorbells.get(4201L), "name")).startsWith("Doorbell PD"));
        // Its partition: Garage, saved for the new doorbell.
        View garage = CameraNetworkJobTest.shown(decor, "Garage");
        while (!garage.hasOnClickListeners()) garage = (View) garage.getParent();
        tap(garage);

        tap(doorbell.findViewById(R.id.diy_bottom_layout).findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> CameraState.partition(app.server, 4201L) == 2));
        AppStart.save(doorbell, new File("target/shots"), "gen5-doorbell-registered");
    }


    /**
     * An older doorbell: its generation's button opens the doorbell's set-up, whose sign-in page is
     * the partner cloud's (the partner's CallbackURL); the user signs in there and the page's
     * redirect hands the app its access token, with which the server lists the account's doorbells;
     * the one doorbell is set up at the location, then in the partition and lock the user picks.
     */
    @Test
    public void olderDoorbellSignsInAtThePartnerCloud() throws Exception {
        CameraEnrollmentActivity enrollment = enrollment();
        pick(enrollment, R.string.pelvovik_caps);
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("ElleFenFragment ")));
        tap(enrollment.findViewById(R.id.start_pelvovik_new_setup));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("PelvovikLinkingFlowChoiceFragment ")));
        tap(enrollment.findViewById(R.id.btn_gen_1));

        FragmentActivity setup = Robolectric.buildActivity(ElleFenSetUpActivity.class, shadowOf(enrollment).getNextStartedActivity()).setup().get();
        WebView page = setup.findViewById(R.id.login_pelvovik);
        assertTrue(SignedIn.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null));
        HttpURLConnection signIn = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        signIn.setInstanceFollowRedirects(false);
        signIn.setDoOutput(true);
        signIn.getOutputStream().write("email=bell%40example.com&password=Bell1234%21".getBytes(StandardCharsets.UTF_8));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, signIn.getHeaderField("Location")));
        ElleFenLoginFragment login = (ElleFenLoginFragment) setup.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ElleFenLoginFragment).findFirst().get();
        Map<?, ?> granted = (Map<?, ?>) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "partnerAccessTokens");
        assertTrue(login.accessTokenReceived && granted.containsKey(login.accessToken));
        Map<?, ?> doorbells = (Map<?, ?>) ScenesJobTest.state(ScenesJobTest.state(app.server, "home"), "elleFens");
        assertTrue(SignedIn.waitFor(() -> doorbells.values().stream().anyMatch(d -> "EF4501FD".equals(field(d, "serial")))));
        // The location's two partitions, then its lock: each picked, then Next.
        View decor = setup.getWindow().getDecorView();
        for (String name : new String[] {"Garage", "Front Door Lock"}) {
            assertTrue(name, SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, name) != null));
            CameraRegistrationJobTest.tap(decor, name);
            tap(setup.findViewById(R.id.next));
        }
        assertTrue(SignedIn.waitFor(setup::isFinishing));
        Map<?, ?> set = (Map<?, ?>) field(doorbells.values().stream().filter(d -> "EF4501FD".equals(field(d, "serial"))).findFirst().get(), "settings");
        assertEquals("2 2001", set.get("partitionId") + " " + set.get("lockId"));
    }
    /**
     * A partner camera: a name, then the Bluetooth scan finds the one camera of its model and
     * connects; Generate QR code pairs with it (its PIN, firmware) and shows the code; the camera
     * reads it and the app reads its own PIN back from the camera; then the camera is enrolled and
     * the network it is to join is picked from those it sees.
     */
    @Test
    @Config(shadows = app.ble.PanelStandIn.Gatt.class)
    public void partnerCameraPairsOverBluetoothAndReadsTheQrCode() throws Exception {
        app.ble.PartnerCameraStandIn camera = new app.ble.PartnerCameraStandIn("IPC0042", (byte) 0xC1);
        camera.networks.put("HomeWiFi", "wifi-pass-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        CameraEnrollmentActivity enrollment = enrollment();
        pick(enrollment, R.string.ipcam_wic1);
        View decor = enrollment.getWindow().getDecorView();
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, enrollment.getString(R.string.kitchen)) != null));
        CameraRegistrationJobTest.tap(decor, enrollment.getString(R.string.kitchen));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("GarmetraCameraSetupFragment ")));
        tap(enrollment.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()));
        camera.advertise("IPCAM IPC0042");
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("GarmetraCameraVerificationFragment ")));
        tap(enrollment.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("GarmetraQRCodeFragment ")));
        assertEquals("1.2.4", settings.AppSettings.getInstance().firmwareVersion);
        camera.scan(((BitmapDrawable) ((ImageView) enrollment.findViewById(R.id.qrcode_icon)).getDrawable()).getBitmap());
        assertTrue(SignedIn.waitFor(() -> camera.pinReadBack));
        // The PIN matched: no verification failure (a wrong one is reported before the token exchange).
        assertEquals(null, enrollment.getSupportFragmentManager().findFragmentByTag("GarmetraVerificationErrorDialog"));
        AppStart.save(enrollment, new File("target/shots"), "partner-camera-qr-code");
        // The SDK's token exchange: the camera is enrolled at the server; the set-up lists the networks the camera sees.
        Map<?, ?> cameras = (Map<?, ?>) field(field(app.server, "home"), "cameras");
        assertTrue(SignedIn.waitFor(() -> cameras.values().stream().anyMatch(c -> camera.address.equals(field(c, "mac")))));
        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.shown(decor, "HomeWiFi") != null));
        View network = CameraNetworkJobTest.shown(decor, "HomeWiFi");
        while (!network.hasOnClickListeners()) network = (View) network.getParent();
        tap(network);

        // The picked network enables Next, which asks for its password.
        tap(enrollment.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> CameraNetworkJobTest.visible(enrollment).equals("GarmetraWifiPasswordFragment ")));
    }

    /** The set-up steps give the layouts their screens show, which inflate. */
    @Test
    public void stepsGiveLayoutsThatInflate() {
        CameraEnrollmentActivity enrollment = enrollment();
        for (base.BaseFragment2 step : new base.BaseFragment2[] {new app.unicorn.setup.CloudConnectionErrorScreen(),
                new app.unicorn.setup.RebootDeviceStep(), new app.unicorn.settings.CameraNameSelectionFragment()}) {
            assertTrue(android.view.LayoutInflater.from(enrollment).inflate(step.getLayoutId(), null) != null);
        }
    }
}
