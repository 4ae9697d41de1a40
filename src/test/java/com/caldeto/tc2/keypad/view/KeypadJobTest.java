package com.caldeto.tc2.keypad.view;

import testsupport.Tap;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.HomeState;
import testsupport.SignedIn;

/** Part C job 5: the panel's virtual keypad from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class KeypadJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** The drawer's keypad: each key goes to the panel, and the panel's display shows its state and the keys. */
    @Test
    public void keysGoToThePanelAndItsDisplayShows() {
        DashboardActivity home = app.dashboard();
        KeyPadActivity keypad = SignedIn.fromDrawer(home, R.id.keypad, KeyPadActivity.class);
        TextView line1 = keypad.findViewById(R.id.keypad_security_status1);
        TextView line2 = keypad.findViewById(R.id.keypad_security_status2);
        assertTrue(SignedIn.waitFor(() -> line1.getText().toString().equals("Disarmed")));
        int[] keys = {R.id.btn1, R.id.btn2, R.id.btn3};
        for (int i = 0; i < keys.length; i++) { // one key after the other, as a finger types them
            Tap.tap(keypad.findViewById(keys[i]));

            String typed = "123".substring(0, i + 1);
            assertTrue(SignedIn.waitFor(() -> HomeState.keypad(app.server).equals(typed)));
        }
        assertTrue(SignedIn.waitFor(() -> line2.getText().toString().equals("***")));
        HomeState.armAway(app.server, 1);
        assertTrue(SignedIn.waitFor(() -> line1.getText().toString().equals("Armed Away")));
    }
}
