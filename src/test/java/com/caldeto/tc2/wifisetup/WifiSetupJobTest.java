/*
 * Drives WifiSetupActivity from the Settings row to a joined network, with a PanelStandIn named
 * PNL1001 answering through the shadowed GATT. The helpers chain. fromSettings opens the screen
 * and keeps its controller. tapPanel passes the cellular Bluetooth request, the instructions and
 * the scan, then taps the advertised panel. wifiList waits for the panel's networks. Progress is
 * judged by which fragment class is visible and by the message of the latest alert dialog. Failure
 * cases cover a timed-out scan, a panel that cannot open Bluetooth, Bluetooth off on the phone, an
 * armed panel and a foreign panel id. The last test feeds SegmentReassembler frames directly.
 */
package com.caldeto.tc2.wifisetup;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import org.robolectric.shadows.ShadowAlertDialog;

import app.ble.PanelStandIn;
import app.sequence.Segment;
import app.sequence.SegmentReassembler;
import app.wifisetup.BleManager;
import standin.HomeState;
import testsupport.SignedIn;

/** Changing the panel's Wi-Fi over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PanelStandIn.Gatt.class)
public class WifiSetupJobTest {

    /**
     * A new signed-in app per test, built in start and closed in stop.
     */
    private SignedIn app;
    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh panel with no
     * networks joined.
     */
    private final PanelStandIn panel = new PanelStandIn("PNL1001");

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        BleManager.Companion.setInstance(null); // as in a new app process
        // "Home" needs a password, while "Cafe" has an empty one. The tests take "Cafe" being
        // listed as the sign that the panel's scan reached the list.
        panel.networks.put("Home", "secret123");
        panel.networks.put("Cafe", "");
    }

    @After
    public void stop() {
        app.close();
    }

    /**
     * Matches the visible fragment's simple class name. A fragment that is added but hidden, or
     * left on the back stack, does not count.
     */
    private static boolean showing(WifiSetupActivity screen, String className) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getClass().getSimpleName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search that checks a view before its children. It returns the first shown
     * TextView whose text contains the given text, so a partial match is enough.
     */
    static View shown(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the panel's Wi-Fi list that shows the text, scrolled into view, or null. */
    private static View listed(WifiSetupActivity screen, String text) {
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.wifi_list_rv);
        // A RecyclerView only has views for rows near the screen, so each position is scrolled to
        // in turn and searched. An empty adapter gives null at once.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Polls an always-true condition only to run the main looper once, so the scroll is
            // laid out before the search.
            SignedIn.waitFor(() -> true);
            View found = shown(list, text);
            if (found != null) {
                // Returns the text's parent, the row container, because that is the view the tests
                // tap.
                return (View) found.getParent();
            }
        }
        return null;
    }

    /** Settings from the drawer, scrolled to its "change device Wi-Fi" row. */
    private static Activity settingsAtRow(com.caldeto.tc2.core.view.DashboardActivity home) {
        Activity settings = SignedIn.fromDrawer(home, R.id.settings, com.caldeto.tc2.settings.view.SettingsActivity.class);
        android.widget.ListView list = settings.findViewById(R.id.settings_list);
        // The row's index comes from the session. The wait also covers the case where the index is
        // still negative or the list is not yet filled.
        int row = session.SessionManager.msetLocationWifiSetup;
        assertTrue(SignedIn.waitFor(() -> row >= 0 && list.getCount() > row));
        list.setSelection(row);
        // ListView children are only the visible rows, so the child index is the row minus the
        // first visible position. For example, row 12 with row 10 first visible is child 2.
        assertTrue(SignedIn.waitFor(() -> list.getChildAt(row - list.getFirstVisiblePosition()) != null));
        return settings;
    }

    /** The Wi-Fi setup screen fromSettings started last. */
    private org.robolectric.android.controller.ActivityController<WifiSetupActivity> setup;

    /** Settings' "change device Wi-Fi" row: the panel's flags allow Bluetooth. */
    private WifiSetupActivity fromSettings() {
        Activity settings = settingsAtRow(app.dashboard());
        Tap.tapRow(settings.findViewById(R.id.settings_list), session.SessionManager.msetLocationWifiSetup);
        Intent change = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals("PNL1001", change.getStringExtra("SelectedPanelMac"));
        // The controller is kept in setup so a test can pause and resume this same screen later.
        setup = Robolectric.buildActivity(WifiSetupActivity.class, change).setup();
        return setup.get();
    }

    /** Past the Bluetooth instructions to the panel list, with the phone's Bluetooth on or off. */
    private static void toPanelList(WifiSetupActivity screen, boolean bluetoothOn) {
        // Permissions and the adapter state are set before the first Next tap, which leads on to
        // the help and panel list pages.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        Tap.tap(screen.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> showing(screen, "HelpOneFragment")));
        Tap.tap(screen.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> showing(screen, "PanelListFragment")));
    }

    private static boolean scanning() {
        // A scan counts as running while any LE scan callback is registered with the shadowed
        // scanner.
        return !Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty();
    }

    /** From Settings through the cellular Bluetooth request and the scan to tapping the panel found. */
    private WifiSetupActivity tapPanel(PanelStandIn found) {
        WifiSetupActivity screen = fromSettings();
        assertTrue(SignedIn.waitFor(() -> showing(screen, "CellularBluetoothFragment")));
        // "No, I can't reach the panel": the server asks the panel over its cellular link.
        Tap.tap(screen.findViewById(R.id.btnNo));

        // Pressing No needs the server to turn on the panel's Bluetooth before the screen moves to
        // the activation page.
        assertTrue(SignedIn.waitFor(() -> app.server.panelBluetoothOn() && showing(screen, "ActivateBleFragment")));
        toPanelList(screen, true);
        // The panel advertises only after a scan is running.
        assertTrue(SignedIn.waitFor(WifiSetupJobTest::scanning));
        found.advertise("Panel " + found.deviceId);
        View decor = screen.getWindow().getDecorView();
        // The panel's name is searched across the whole window, not only within one list.
        assertTrue(SignedIn.waitFor(() -> shown(decor, "Panel " + found.deviceId) != null));
        // Tapping the panel pairs with it (key exchange).
        Tap.tap(shown(decor, "Panel " + found.deviceId));

        return screen;
    }

    /** The panel paired and lists the networks it sees. */
    private WifiSetupActivity wifiList() {
        WifiSetupActivity screen = tapPanel(panel);
        // The wait needs the network list filled as well as its fragment shown.
        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiListFragment") && listed(screen, "Cafe") != null));
        return screen;
    }

    private static boolean alerted(String message) {
        android.app.Dialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Needs the dialog to be showing and its message to be an exact match, so a dismissed
        // earlier alert does not pass.
        return alert != null && alert.isShowing() && message.equals(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void changesThePanelsWifiFromSettings() {
        WifiSetupActivity screen = wifiList();
        Tap.tap(listed(screen, "Home"));

        Tap.tap(screen.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiPasswordFragment")));
        ((EditText) screen.findViewById(R.id.password_et)).setText("secret123");
        Tap.tap(screen.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiSuccessFragment2")));
        // The panel records the network it joined, which is how the test knows the right name and
        // password went over Bluetooth.
        assertEquals("Home", panel.joined);
        Tap.tap(screen.findViewById(R.id.horizontal_button_next)); // Done
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordFailsAndHelpLeadsToAHiddenNetwork() {
        // "Attic" is only in the panel's hidden networks, so it never shows in the list and can
        // only be joined by typing its name.
        panel.hidden.put("Attic", "hidden42");
        WifiSetupActivity screen = wifiList();
        Tap.tap(screen.findViewById(R.id.horizontal_button_next)); // the first secured network, Home
        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiPasswordFragment")));
        ((EditText) screen.findViewById(R.id.password_et)).setText("wrong");
        Tap.tap(screen.findViewById(R.id.horizontal_button_next));

        // A wrong password ends in the failure alert, not a success page.
        assertTrue(SignedIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        assertEquals(screen.getString(R.string.wifi_failure_error), Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // After the alert is dismissed, Back returns to the network list.
        screen.onBackPressed();
        // "I don't see my network": the help page, then back to the list and its last row.
        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiListFragment") && listed(screen, "Cafe") != null));
        Tap.tap(screen.findViewById(R.id.tvIdontSee));

        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiHelpFragment")));
        Tap.tap(screen.findViewById(R.id.horizontal_button_next));

        // Leaving the help page leads back to the list, where an "Add new network" row is offered.
        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiListFragment") && listed(screen, "Add new network") != null));
        Tap.tap(listed(screen, "Add new network"));

        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiAddFragment")));
        ((EditText) screen.findViewById(R.id.ssid_et)).setText("Attic");
        ((EditText) screen.findViewById(R.id.password_et)).setText("hidden42");
        Tap.tap(screen.findViewById(R.id.horizontal_button_next));

        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiSuccessFragment2")));
        assertEquals("Attic", panel.joined);
    }

    /** The panel's first scan times out; when the user comes back to the list (from another app), it is scanned again. */
    @Test
    public void aScanThatTimedOutRunsAgain() {
        // With scanUnanswered set, the panel does not answer the network scan, so the list page
        // times out.
        panel.scanUnanswered = true;
        WifiSetupActivity screen = tapPanel(panel);
        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiListFragment") && alerted(screen.getString(R.string.timeout_error))));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        panel.scanUnanswered = false;
        // The scan is answered again before the resume. pause and resume on the kept controller
        // stand for returning from another app.
        setup.pause().resume();

        assertTrue(SignedIn.waitFor(() -> showing(screen, "WifiListFragment") && listed(screen, "Cafe") != null));
    }

    @Test
    public void aPanelThatCannotOpenBluetoothEndsInATimeout() {
        // The server is made to fail the request to open the panel's Bluetooth.
        HomeState.panelBluetoothFails(app.server);
        WifiSetupActivity screen = fromSettings();
        assertTrue(SignedIn.waitFor(() -> showing(screen, "CellularBluetoothFragment")));
        Tap.tap(screen.findViewById(R.id.btnNo));

        assertTrue(SignedIn.waitFor(() -> alerted(screen.getString(R.string.timeout_error))));
        // After the timeout, the screen stays on the cellular step and the server never reports
        // the panel's Bluetooth as on.
        assertTrue(showing(screen, "CellularBluetoothFragment") && !app.server.panelBluetoothOn());
    }

    /** "Yes, I can reach the panel" (no cellular request), and the phone's Bluetooth is off. */
    @Test
    public void bluetoothOffIsTurnedOnBeforeThePanelScan() {
        WifiSetupActivity screen = fromSettings();
        assertTrue(SignedIn.waitFor(() -> showing(screen, "CellularBluetoothFragment")));
        Tap.tap(screen.findViewById(R.id.btnYes));

        assertTrue(SignedIn.waitFor(() -> showing(screen, "ActivateBleFragment")));
        toPanelList(screen, false);
        // With Bluetooth off, the screen shows the BLE_state_dialog instead of scanning. The next
        // line confirms that no scan and no server request happened.
        assertTrue(SignedIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("BLE_state_dialog") != null));
        assertTrue(!scanning() && !app.server.panelBluetoothOn());
        Tap.tap(((android.app.AlertDialog) ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BLE_state_dialog"))
                .getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE)); // Turn on
        assertTrue(SignedIn.waitFor(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null));
        // Turn on asks the system to enable Bluetooth.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, Shadows.shadowOf(screen).getNextStartedActivity().getAction());
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter is enabled and the STATE_ON broadcast is sent by hand, as the system would
        // after the user accepts. Only then does the scan start.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON), Manifest.permission.BLUETOOTH);
        assertTrue(SignedIn.waitFor(WifiSetupJobTest::scanning));
    }

    /** A panel of another type (the Wi-Fi setup's protocol 1), and the phone's Bluetooth is off: its Bluetooth step asks to turn it on. */
    @Test
    public void anotherPanelTypeAsksToTurnBluetoothOn() {
        HomeState.panelType(app.server, 10);
        WifiSetupActivity screen = fromSettings();
        assertTrue(SignedIn.waitFor(() -> showing(screen, "CellularBluetoothFragment")));
        // Permissions are granted here directly, since this path does not use toPanelList.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Tap.tap(screen.findViewById(R.id.btnYes));

        assertTrue(SignedIn.waitFor(() -> showing(screen, "ActivateBluetoothFragment")
                && screen.getSupportFragmentManager().findFragmentByTag("BLE_state_dialog") != null));
    }

    /** Once the panel is armed (here from the partitions card), the row says to disarm first and takes no tap. */
    @Test
    public void anArmedPanelsWifiIsNotChanged() {
        com.caldeto.tc2.core.view.DashboardActivity home = app.dashboard();
        androidx.recyclerview.widget.RecyclerView partitions = home.findViewById(R.id.global_list_view);
        // Two partition rows are expected, and the first is selected before arming.
        assertTrue(SignedIn.waitFor(() -> partitions.getChildCount() == 2));
        View house = partitions.getChildAt(0).findViewById(R.id.select_partition);
        house.setPressed(true);
        Tap.tap(house);
        house.setPressed(false);
        Tap.tap(home.findViewById(R.id.arm_away_button));
        // Arming must reach both the server's state for partition 1 and the session's armed flag
        // before Settings is opened.
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == 10201 && session.SessionManager.isPanelArmed()));
        Activity settings = settingsAtRow(home);
        android.widget.ListView list = settings.findViewById(R.id.settings_list);
        // Uses the same child index as settingsAtRow: the row minus the first visible position.
        View row = list.getChildAt(session.SessionManager.msetLocationWifiSetup - list.getFirstVisiblePosition());
        assertTrue(shown(row, settings.getString(R.string.msg_disarm_security)) != null);
        assertTrue(!row.isEnabled());
    }

    /** The key exchange reads the panel's id: a panel other than the location's is refused. */
    @Test
    public void anotherPanelIsRefused() {
        // PNL2002 answers the key exchange, while the screen was opened for PNL1001, as
        // fromSettings asserts.
        WifiSetupActivity screen = tapPanel(new PanelStandIn("PNL2002"));
        assertTrue(SignedIn.waitFor(() -> alerted(screen.getString(R.string.msg_incorrect_device))));
        // The refusal leaves the user on the panel list so another panel can be picked.
        assertTrue(showing(screen, "PanelListFragment"));
    }

    /** A reply whose first frame was lost is refused, not assembled from the later frames. */
    @Test
    public void aReplyMissingItsFirstFrameIsRefused() throws Exception {
        // The first addSegment call is accepted. The refusal comes with the next frame, so
        // assertThrows wraps only the second call.
        SegmentReassembler reply = new SegmentReassembler();
        reply.addSegment(new byte[] {(byte) 0x82, 20}); // frame 2 of 3; frame 1 never came
        org.junit.Assert.assertThrows(Segment.SegmentException.class, () -> reply.addSegment(new byte[] {3, 30}));
    }
}
