package com.caldeto.tc2.wifisetup;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;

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

import testsupport.SignedIn;

/** Issue "device setup flows and the rest", job 1: changing the panel's Wi-Fi over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class WifiSetupJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    private static boolean showing(WifiSetupActivity screen, String className) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getClass().getSimpleName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(android.view.View view, String text) {
        if (view.isShown() && view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void panelOpensBluetoothOverCellularAndTheFlowGoesOn() {
        Activity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null));
        // What Settings' "change device Wi-Fi" starts for a panel of type 14 (its flags and serial).
        Intent change = new Intent(login, WifiSetupActivity.class).putExtra("SelectedPanel", 14).putExtra("SelectedPanelMac", "PNL1001");
        WifiSetupActivity screen = Robolectric.buildActivity(WifiSetupActivity.class, change).setup().get();
        assertTrue(SignedIn.waitFor(() -> showing(screen, "CellularBluetoothFragment")));
        // "No, I can't reach the panel": the server asks the panel over its cellular link.
        screen.findViewById(R.id.btnNo).performClick();
        assertTrue(SignedIn.waitFor(() -> app.server.panelBluetoothOn() && showing(screen, "ActivateBleFragment")));
        // The phone's Bluetooth is on and the app may scan; past the instructions the panel list scans.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        screen.findViewById(R.id.horizontal_button_next).performClick();
        assertTrue(SignedIn.waitFor(() -> showing(screen, "HelpOneFragment")));
        screen.findViewById(R.id.horizontal_button_next).performClick();
        assertTrue(SignedIn.waitFor(() -> showing(screen, "PanelListFragment")
                && !Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()));
        // The panel advertises its setup service (16-bit 0xC300) and its name.
        BluetoothDevice panel = adapter.getRemoteDevice("00:11:22:33:44:55");
        Shadows.shadowOf(panel).setName("Panel PNL1001");
        byte[] advert = {3, 0x03, 0x00, (byte) 0xC3};
        ScanResult found = new ScanResult(panel, ScanRecord.parseFromBytes(advert), -50, 0);
        for (ScanCallback callback : Shadows.shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found);
        }
        boolean listed = SignedIn.waitFor(() -> shows(screen.getWindow().getDecorView(), "Panel PNL1001"));
        try {
            start.AppStart.save(screen, new java.io.File("target/shots"), "panel-list");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertTrue(listed);
    }
}
