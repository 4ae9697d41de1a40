/*
 * Walks panel enrollment under Robolectric, from the settings list to the Wi-Fi success page, with
 * PanelStandIn.Gatt installed as a shadow. The one test waits at each step for the fragment that
 * must be visible before acting on it, in this order: connectivity, the Bluetooth dialog, scan and
 * key exchange, panel list, Wi-Fi list, password, success. The panel object is shared by test and
 * shadow: the test seeds its networks and compares its pin and key with AppSettings. showing
 * searches the fragment manager and text searches the view tree.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import testsupport.Tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ble.PanelStandIn;
import settings.AppSettings;
import testsupport.SignedIn;

/** Enrolling the panel over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PanelStandIn.Gatt.class)
public class PanelEnrollmentJobTest {

    private SignedIn app;
    /**
     * A field initialiser, so each test instance gets a new panel named PNL1001, the name later
     * expected in the advertisement and the list row.
     */
    private final PanelStandIn panel = new PanelStandIn("PNL1001");

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // The maker bytes are set after the signed-in app starts and before any screen opens.
        panel.maker = new byte[] {(byte) 0xC1, 0x00, 0x11, 0x22};
    }

    @After
    public void stop() {
        app.close();
    }

    /**
     * True when any fragment in the manager is visible and an instance of step; the cast means
     * screen must be a PanelEnrollmentActivity.
     */
    private static boolean showing(Activity screen, Class<?> step) {
        for (Fragment f : ((PanelEnrollmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && step.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void enrollsThePanelFromSettings() {
        com.caldeto.tc2.core.view.DashboardActivity home = app.dashboard();
        Activity settings = SignedIn.fromDrawer(home, R.id.settings, com.caldeto.tc2.settings.view.SettingsActivity.class);
        android.widget.ListView list = settings.findViewById(R.id.settings_list);
        // The row index comes from a static field on SessionManager; the wait accepts it only once
        // it is non-negative and the list holds more rows than that.
        int row = session.SessionManager.mPanelEnrollmentPosition;
        assertTrue(SignedIn.waitFor(() -> row >= 0 && list.getCount() > row));
        list.setSelection(row);
        // A row's child view sits at its position minus the first visible position, so this wait
        // holds until the scroll has laid the row out.
        assertTrue(SignedIn.waitFor(() -> list.getChildAt(row - list.getFirstVisiblePosition()) != null));
        Tap.tapRow(list, row);
        // The tap only records the started intent; the test builds the enrollment activity from
        // that intent itself, and setup takes it through create, start and resume.
        Intent enroll = Shadows.shadowOf(settings).getNextStartedActivity();
        ActivityController<PanelEnrollmentActivity> started = Robolectric.buildActivity(PanelEnrollmentActivity.class, enroll).setup();
        PanelEnrollmentActivity screen = started.get();
        assertTrue(SignedIn.waitFor(() -> showing(screen, PanelConnectivityFragment.class)));
        // The phone's Bluetooth is off: Continue asks to turn it on, and the system's request opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bluetooth is off when Continue is tapped, so the flow takes the branch that asks to turn
        // it on.
        Shadows.shadowOf(adapter).setEnabled(false);
        Tap.tap(screen.findViewById(R.id.horizontal_button_next));

        // The dialog fragment is found by its tag; the positive button of its AlertDialog is the
        // Turn on choice.
        assertTrue(SignedIn.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("BLE_state_dialog") != null));
        Tap.tap(((AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BLE_state_dialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE)); // Turn on
        assertTrue(SignedIn.waitFor(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, Shadows.shadowOf(screen).getNextStartedActivity().getAction());
        // The request covers the set-up while the user allows it; once Bluetooth is on the scan starts,
        // finds the one panel, connects and runs the key exchange.
        started.pause().stop();
        Shadows.shadowOf(adapter).setEnabled(true);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON), Manifest.permission.BLUETOOTH);
        started.restart().resume();
        // The scan counts as started once the shadow scanner holds a callback; only then does the
        // panel advertise, so a running scan sees it.
        assertTrue(SignedIn.waitFor(() -> !Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()));
        panel.advertise("Panel PNL1001");
        // The key exchange is done when the app's decrypted PIN equals the panel's pin; the stored
        // AES key must then equal the panel's enrollment key.
        assertTrue(SignedIn.waitFor(() -> panel.pin.equals(AppSettings.getInstance().decryptedPin)));
        assertArrayEquals(panel.enrollmentKey, AppSettings.getInstance().aesKey);
        assertTrue(SignedIn.waitFor(() -> showing(screen, PanelListFragment2.class)));
        // The panel found is listed: the user picks it, has it scan for networks, picks one and gives its password.
        View next = screen.findViewById(R.id.horizontal_button_next);
        // Seeded before the refresh, so the panel's network scan reports HomeNet, and secret12 is
        // the password typed later.
        panel.networks.put("HomeNet", "secret12");
        assertTrue(SignedIn.waitFor(() -> text(screen.findViewById(R.id.panel_list), "Panel PNL1001") != null));
        Tap.tap(text(screen.findViewById(R.id.panel_list), "Panel PNL1001"));

        Tap.tap(next);

        assertTrue(SignedIn.waitFor(() -> showing(screen, PanelWifiSetupFragment.class)));
        Tap.tap(screen.findViewById(R.id.refresh_network));

        assertTrue(SignedIn.waitFor(() -> text(screen.findViewById(R.id.panel_wifi_list), "HomeNet") != null));
        // The finger lands on the row's circle: the row takes the touch and picks the network.
        View network = (View) text(screen.findViewById(R.id.panel_wifi_list), "HomeNet").getParent();
        View circle = network.findViewById(R.id.radiobtn_wifi);
        // The centre of the radio circle, from offsets within its parent; for example, left 20 and
        // width 40 give x = 40.
        float x = circle.getLeft() + circle.getWidth() / 2f, y = circle.getTop() + circle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        network.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 80 ms apart, make a tap; idling the main looper for
        // 300 ms lets the row's click handling run.
        network.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        Tap.tap(next);

        // The password typed next matches the one seeded for HomeNet on the panel.
        assertTrue(SignedIn.waitFor(() -> showing(screen, PanelWifiPasswordFragment.class)));
        ((TextView) screen.findViewById(R.id.et_password)).setText("secret12");
        Tap.tap(next);

        assertTrue(SignedIn.waitFor(() -> showing(screen, PanelWifiSetupSuccessFragment.class)));
        Tap.tap(next); // Done closes the setup
        // Done must finish the activity.
        assertTrue(screen.isFinishing());
    }

    /** The view in the tree that shows this text. */
    private static View text(View view, String shown) {
        // Depth-first, first match in child order; the text must match exactly, and visibility is
        // not checked.
        if (view instanceof TextView && shown.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), shown);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
