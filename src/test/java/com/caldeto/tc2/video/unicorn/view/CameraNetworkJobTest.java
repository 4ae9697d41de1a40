package com.caldeto.tc2.video.unicorn.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caldeto.tc2.video.camera.view.CameraTabJobTest;
import com.caldeto.tc2.video.model.camera.UnicornCamera;
import com.northstar.connect.R;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.View;

import app.symeza.CameraStandIn;
import settings.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;

import start.AppStart;
import testsupport.SignedIn;

/** A camera's troubleshooting and network change, over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp", shadows = CameraStandIn.Gatt.class)
public class CameraNetworkJobTest {

    private SignedIn app;
    private final CameraStandIn camera = new CameraStandIn("UC4101DW");
    private ActivityController<UnicornSettingsChangeWiFiActivity> changing;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // As a new app process: no Bluetooth logic of an earlier test (it holds that test's adapter).
        java.lang.reflect.Field ble = app.symeza.BleNetworkLogic.class.getDeclaredField("instance");
        ble.setAccessible(true);
        ble.set(null, null);
    }

    @After
    public void stop() {
        app.close();
    }

    /** The camera's settings, from its row's menu on the Cameras tab. */
    static UnicornSettingsActivity settings(SignedIn app) throws Exception {
        UnicornSettingsActivity settings = (UnicornSettingsActivity) UnicornSettingsJobTest.settings(app);
        // The rows of the camera as loaded: troubleshooting (outdoor, indoor) or a doorbell's delete.
        String trouble = settings.getString(R.string.troubleshooting), doorbell = settings.getString(R.string.delete_doorbell);
        assertTrue(SignedIn.waitFor(() -> {
            String rows = CameraTabJobTest.texts(settings.findViewById(R.id.settings_summary_list));
            return rows.contains(trouble) || rows.contains(doorbell);
        }));
        return settings;
    }

    /** The app's next start of the screen; what else it started meanwhile (the dashboard's own screens, as they load) is passed over. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent;
        do {
            intent = Shadows.shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())));
        assertTrue(screen.getSimpleName() + " not started", intent != null);
        return intent;
    }

    public static View shown(View view, String text) {
        if (view.isShown() && view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static String visible(FragmentActivity screen) {
        StringBuilder sb = new StringBuilder();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) sb.append(f.getClass().getSimpleName()).append(' ');
        }
        return sb.toString();
    }

    /** Taps the settings row that shows the text and gives the screen it starts. */
    static Intent pick(FragmentActivity settings, int title, Class<? extends Activity> screen) {
        UnicornSettingsJobTest.tap(settings, title);
        return started(settings, screen);
    }

    @Test
    public void troubleshootingFromTheCameraSettings() throws Exception {
        UnicornSettingsActivity settings = settings(app);
        Intent intent = pick(settings, R.string.troubleshooting, UnicornTroubleShootSettingsActivity.class);
        UnicornTroubleShootSettingsActivity trouble = Robolectric.buildActivity(UnicornTroubleShootSettingsActivity.class, intent).setup().get();
        // The camera's light states; a red double blink's note leads to the factory reset.
        View decor = trouble.getWindow().getDecorView();
        String reset = trouble.getString(R.string.msg_need_factory_reset);
        assertTrue(SignedIn.waitFor(() -> shown(decor, reset) != null));
        Tap.tap(shown(decor, reset));

        assertTrue(SignedIn.waitFor(() -> visible(trouble).contains("FactoryResetScreen")));
        AppStart.save(trouble, new File("target/shots"), "unicorn-troubleshoot");
    }

    /** On a small screen (360 x 640 dp) the camera's light states show only the links they offer, and Close ends the troubleshooting. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void troubleshootingClosesOnASmallScreen() throws Exception {
        UnicornSettingsActivity settings = settings(app);
        Intent intent = pick(settings, R.string.troubleshooting, UnicornTroubleShootSettingsActivity.class);
        UnicornTroubleShootSettingsActivity trouble = Robolectric.buildActivity(UnicornTroubleShootSettingsActivity.class, intent).setup().get();
        View decor = trouble.getWindow().getDecorView();
        String white = trouble.getString(R.string.msg_white_slow_pulse);
        assertTrue(SignedIn.waitFor(() -> shown(decor, white) != null));
        assertEquals(null, shown(decor, "Empty"));
        com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentJobTest.tap(trouble.findViewById(R.id.button_secondary));

        assertTrue(SignedIn.waitFor(trouble::isFinishing));
    }

    @Test
    public void connectivityShowsTheCameraNetwork() throws Exception {
        // The server's view of the camera's network: its Wi-Fi and its Ethernet, both connected.
        VX3SettingsConnectivityActivity connectivity = connectivity();
        View decor = connectivity.getWindow().getDecorView();
        String joined = String.format(connectivity.getString(R.string.connected_to), "HomeWiFi");
        AppStart.save(connectivity, new File("target/shots"), "unicorn-connectivity");
        // Its Wi-Fi row opens the Wi-Fi info with the server's network, signal and IP; "Test connection" shows its result and
        // leaves no loader. Next comes back, and the Ethernet row (Driveway is wired at the stand-in) opens the Ethernet info
        // with its addresses, whose test does the same.
        com.caldeto.tc2.video.garmetra.enrollment.view.CameraRegistrationJobTest.tap(decor, connectivity.getString(R.string.wifi));
        assertTrue("Wi-Fi info", SignedIn.waitFor(() -> visible(connectivity).equals("WifiInfoFragment ") && shown(decor, joined) != null
                && shown(decor, "-55 dBm") != null && shown(decor, "192.168.1.41") != null));
        testConnection(connectivity);
        com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentJobTest.tap(connectivity.findViewById(R.id.horizontal_button_next));
        assertTrue(SignedIn.waitFor(() -> visible(connectivity).equals("SettingsSaveFragment ") && shown(decor, joined) != null));
        com.caldeto.tc2.video.garmetra.enrollment.view.CameraRegistrationJobTest.tap(decor, connectivity.getString(R.string.ethernet));
        assertTrue("Ethernet info", SignedIn.waitFor(() -> visible(connectivity).equals("EthernetInfoFragment ")
                && shown(decor, "192.168.1.41") != null && shown(decor, "00:1A:2B:00:41:01") != null));
        testConnection(connectivity);
    }

    /** The camera's settings, General, Connectivity: the connectivity page once it shows the camera's Wi-Fi. */
    private VX3SettingsConnectivityActivity connectivity() throws Exception {
        UnicornSettingsActivity settings = settings(app);
        UnicornSettingsJobTest.tap(settings, R.string.general);
        Intent intent = pick(settings, R.string.connectivity, VX3SettingsConnectivityActivity.class);
        VX3SettingsConnectivityActivity connectivity = Robolectric.buildActivity(VX3SettingsConnectivityActivity.class, intent).setup().get();
        String joined = String.format(connectivity.getString(R.string.connected_to), "HomeWiFi");
        assertTrue(SignedIn.waitFor(() -> shown(connectivity.getWindow().getDecorView(), joined) != null));
        return connectivity;
    }

    /** With the camera offline, Test connection on an info step leads to the failure step. */
    private static void testFails(VX3SettingsConnectivityActivity connectivity) {
        View decor = connectivity.getWindow().getDecorView();
        String test = connectivity.getString(R.string.test_connection);
        assertTrue(SignedIn.waitFor(() -> shown(decor, test) != null));
        Tap.tap(shown(decor, test));
        assertTrue("failure step", SignedIn.waitFor(() -> visible(connectivity).equals("SettingsConnectionFragment ")));
    }

    /** From the failure step after a failed test, Back and the toolbar's Up return to the info step, and RETRY tests again. */
    @Test
    public void aFailedConnectionTestLeadsBackToTheInfoStep() throws Exception {
        VX3SettingsConnectivityActivity connectivity = connectivity();
        View decor = connectivity.getWindow().getDecorView();
        // The Wi-Fi row, then the Ethernet row (the failure step's Back and RETRY pick the info step by its type).
        for (String[] info : new String[][] {{connectivity.getString(R.string.wifi), "WifiInfoFragment "}, {connectivity.getString(R.string.ethernet), "EthernetInfoFragment "}}) {
            assertTrue(SignedIn.waitFor(() -> visible(connectivity).equals("SettingsSaveFragment ") && shown(decor, info[0]) != null));
            com.caldeto.tc2.video.garmetra.enrollment.view.CameraRegistrationJobTest.tap(decor, info[0]);
            assertTrue(SignedIn.waitFor(() -> visible(connectivity).equals(info[1])));
            standin.CameraState.unicorn(app.server, 4101, false, false, 0);
            testFails(connectivity);
            connectivity.onBackPressed();
            assertTrue("Back to the " + info[0] + " info", SignedIn.waitFor(() -> visible(connectivity).equals(info[1])));
            if (info[1].equals("WifiInfoFragment ")) {
                testFails(connectivity);
                androidx.appcompat.widget.Toolbar bar = connectivity.findViewById(R.id.toolbar);
                View up = null;
                for (int i = 0; i < bar.getChildCount(); i++) {
                    View child = bar.getChildAt(i);
                    if (child instanceof android.widget.ImageButton && ((android.widget.ImageButton) child).getDrawable() == bar.getNavigationIcon()) up = child;
                }
                Tap.tap(up);
                assertTrue("Up to the " + info[0] + " info", SignedIn.waitFor(() -> visible(connectivity).equals(info[1])));
            }
            // The camera back online, RETRY on the failure step tests again and returns to the info step; Next leaves it.
            testFails(connectivity);
            standin.CameraState.unicorn(app.server, 4101, true, false, 0);
            Tap.tap(connectivity.findViewById(R.id.horizontal_button_next));
            assertTrue("RETRY to the " + info[0] + " info", SignedIn.waitFor(() -> visible(connectivity).equals(info[1])));
            Tap.tap(connectivity.findViewById(R.id.horizontal_button_next));
        }
    }

    /** SAVE on the connectivity page of a settings visit (no Bluetooth link) closes it, back to the camera's settings. */
    @Test
    public void saveClosesTheConnectivityPage() throws Exception {
        VX3SettingsConnectivityActivity connectivity = connectivity();
        Tap.tap(connectivity.findViewById(R.id.horizontal_button_next));
        assertTrue("closed", SignedIn.waitFor(() -> connectivity.isFinishing() && UnicornSettingsJobTest.noLoader(connectivity)));
    }

    /** A camera at -67 dBm reads "Poor" on its Wi-Fi info, in the poor colour, not "No signal". */
    @Test
    public void aWeakWifiSignalReadsPoor() throws Exception {
        standin.CameraState.rssi(app.server, 4101, -67);
        VX3SettingsConnectivityActivity connectivity = connectivity();
        View decor = connectivity.getWindow().getDecorView();
        com.caldeto.tc2.video.garmetra.enrollment.view.CameraRegistrationJobTest.tap(decor, connectivity.getString(R.string.wifi));
        assertTrue("Wi-Fi info", SignedIn.waitFor(() -> visible(connectivity).equals("WifiInfoFragment ") && shown(decor, "-67 dBm") != null));
        android.widget.TextView label = (android.widget.TextView) shown(decor, connectivity.getString(R.string.poor));
        assertTrue("Poor in the poor colour", label != null && label.getCurrentTextColor() == connectivity.getColor(R.color.signal_strength_poor));
    }

    /** Taps "Test connection" on the info step shown, waits for "Connection success", taps OKAY and checks no loader is left. */
    private static void testConnection(VX3SettingsConnectivityActivity connectivity) {
        View decor = connectivity.getWindow().getDecorView();
        String test = connectivity.getString(R.string.test_connection), connected = connectivity.getString(R.string.connection_success);
        assertTrue(SignedIn.waitFor(() -> shown(decor, test) != null));
        Tap.tap(shown(decor, test));
        assertTrue("connection tested", SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && connected.contentEquals(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        Tap.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue("no loader left after the test", SignedIn.waitFor(() -> UnicornSettingsJobTest.noLoader(connectivity)));
    }

    /** The network change from the camera's settings (General, Change wifi), up to the camera's Wi-Fi list; its first step. */
    private UnicornSettingsChangeWiFiActivity change(String firstStep) throws Exception {
        camera.networks.put("HomeWiFi", "wifi-pass-1");
        camera.networks.put("Neighbour", "other");
        UnicornSettingsActivity settings = settings(app);
        UnicornSettingsJobTest.tap(settings, R.string.general);
        Intent intent = pick(settings, R.string.change_wifi, UnicornSettingsChangeWiFiActivity.class);
        changing = Robolectric.buildActivity(UnicornSettingsChangeWiFiActivity.class, intent).setup();
        UnicornSettingsChangeWiFiActivity change = changing.get();
        assertTrue(SignedIn.waitFor(() -> visible(change).contains(firstStep)));
        // Bluetooth on and allowed; Next scans for the camera, pairs (key exchange) and reads its PIN.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        Tap.tap(change.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> !Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()));
        camera.advertise(firstStep.startsWith("Change") ? "VX5-UC4101DW" : firstStep.endsWith("2") ? "VX3-UC4101DW" : "VX1-UC4101DW");
        assertTrue(SignedIn.waitFor(() -> visible(change).contains("UnicornQRCodeGenerationFragment")));
        assertEquals(camera.pin, AppSettings.getInstance().decryptedPin);
        // Next shows the QR code; the camera reads it, and the app reads back its own PIN from the camera.
        Tap.tap(change.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> visible(change).contains("UnicornQrCodeFragment")));
        camera.scan(((BitmapDrawable) ((ImageView) change.findViewById(R.id.qrcode_icon)).getDrawable()).getBitmap());
        assertTrue(SignedIn.waitFor(() -> shown(change.getWindow().getDecorView(), "HomeWiFi") != null));
        assertEquals(AppSettings.getInstance().devicePin, camera.phonePin);
        // The networks the camera sees; the user picks one and gives its password, and the camera joins it.
        Tap.tap(((View) shown(change.getWindow().getDecorView(), "HomeWiFi").getParent()));

        Tap.tap(change.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> visible(change).contains("WifiPasswordFragment")));
        ((EditText) change.findViewById(R.id.et_password)).setText("wifi-pass-1");
        Tap.tap(change.findViewById(R.id.horizontal_button_next));

        return change;
    }

    @Test
    public void changingTheWifiPairsWithTheCameraOverBluetooth() throws Exception {
        UnicornSettingsChangeWiFiActivity change = change("UnicornHomeFragment2");
        // The app goes to the background while "Connecting to cloud" and stays there: the camera joins, the set-up moves on to its
        // connectivity page, which reads the camera's Wi-Fi and Ethernet, and their answer closes its loader with no exception;
        // back in the foreground the page shows the connection, no loader is up, and Done is enabled.
        String joined = String.format(change.getString(R.string.connected_to), "HomeWiFi");
        assertEquals("uncaught exceptions", "[]", SignedIn.uncaughtWhile(() -> {
            changing.pause().stop();
            assertTrue(SignedIn.waitFor(() -> camera.statusRead));
        }, () -> CameraTabJobTest.texts(change.getWindow().getDecorView()).contains(joined)));
        changing.start().resume();
        assertTrue(SignedIn.waitFor(() -> shown(change.getWindow().getDecorView(), joined) != null));
        assertTrue("no loader", UnicornSettingsJobTest.noLoader(change));
        assertTrue("Done enabled", change.findViewById(R.id.horizontal_button_next).isEnabled());
        assertEquals("HomeWiFi", camera.joined);
        // Exit setup reads on the toolbar: its title is not drawn in the toolbar's colour.
        androidx.appcompat.widget.Toolbar bar = change.findViewById(R.id.toolbar);
        android.view.MenuItem exit = bar.getMenu().findItem(R.id.camera_enrollment_setup_exit);
        android.text.Spanned title = (android.text.Spanned) exit.getTitle();
        assertTrue(exit.isVisible());
        assertNotEquals("Exit setup in the toolbar's colour", ((android.graphics.drawable.ColorDrawable) bar.getBackground()).getColor(),
                title.getSpans(0, title.length(), android.text.style.ForegroundColorSpan.class)[0].getForegroundColor());
        AppStart.save(change, new File("target/shots"), "unicorn-change-wifi");
        Tap.tap(change.findViewById(R.id.horizontal_button_next));

        // Done ends the change with its result, its loader closed; the screen stops and goes.
        assertTrue(SignedIn.waitFor(() -> camera.bleStopped && change.isFinishing() && UnicornSettingsJobTest.noLoader(change)));
        changing.pause().stop().destroy();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(change).getResultCode());
        // Robolectric keeps one receiver list for all contexts, so that onDestroy also dropped the dashboard's registration of
        // the shared push receiver, which a device keeps: it is put back for the dashboard's own onDestroy.
        RuntimeEnvironment.getApplication().registerReceiver(com.caldeto.tc2.core.broadcast.PushNotificationReceiver.getInstance(),
                new android.content.IntentFilter("custom.action.PUSHNOTIFICATION_RECEIVED"), android.content.Context.RECEIVER_EXPORTED);
    }

    /** An indoor camera's change (1025) has steps of its own and ends when the camera has joined, without registering it again. */
    @Test
    public void anIndoorCameraChangesItsWifi() throws Exception {
        standin.CameraState.variant(app.server, 4101, "home.dv.indoor");
        UnicornSettingsChangeWiFiActivity change = change("ChangeWifiFragment");
        assertTrue(SignedIn.waitFor(() -> camera.bleStopped && change.isFinishing()));
        assertEquals("HomeWiFi", camera.joined);
        assertEquals(-1, standin.CameraRegistration.waiting(app.server));
    }

    /** A doorbell's change (1016) ends in the set-up's own Wi-Fi-change branch once the camera has joined. */
    @Test
    public void aDoorbellChangesItsWifi() throws Exception {
        standin.CameraState.variant(app.server, 4101, "home.dv.doorbell");
        UnicornSettingsChangeWiFiActivity change = change("UnicornHomeFragment ");
        assertTrue(SignedIn.waitFor(() -> camera.bleStopped && change.isFinishing()));
        assertEquals("HomeWiFi", camera.joined);
        assertEquals(-1, standin.CameraRegistration.waiting(app.server));
    }
}
