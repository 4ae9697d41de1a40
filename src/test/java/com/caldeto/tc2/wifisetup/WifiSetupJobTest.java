package com.caldeto.tc2.wifisetup;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
        config.ViewFinder.notifyEnvironmentChanged(1008, RuntimeEnvironment.getApplication());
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
    }
}
