/*
 * Makes demo the master user, finds the master-code prompt among the activities the dashboard
 * starts, types the code 1357, and waits for the server to store it. It then opens the keypad from
 * the drawer and checks the partition name, the partition list, and the two status lines. Each key
 * press must reach the server before the next one is pressed. An arm request made on the server
 * side must change the status text with no tap in the app.
 */
package com.caldeto.tc2.keypad.view;

import testsupport.Tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.home.securitycard.view.SecurityCardJobTest;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.HomeState;
import testsupport.SignedIn;

/** The panel's virtual keypad from the drawer. */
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

    /**
     * The master user first saves the panel's changed master user code. The drawer's keypad then offers the
     * user's partitions; each key goes to the panel, and the panel's display shows its state and the keys.
     */
    @Test
    public void keysGoToThePanelAndItsDisplayShows() {
        HomeState.masterUser(app.server, "demo");
        DashboardActivity home = app.dashboard();
        Intent ask;
        do { // the dashboard's own screens (its coach marks) may come first
            ask = Shadows.shadowOf(home).getNextStartedActivity();
        } while (ask != null && !KeyPadActivity.class.getName().equals(ask.getComponent().getClassName()));
        // If the queue empties without a KeyPadActivity intent, ask is null and the test fails
        // here.
        assertNotNull(ask);
        KeyPadActivity master = Robolectric.buildActivity(KeyPadActivity.class, ask).setup().get();
        for (char digit : "1357".toCharArray()) {
            // Each digit's key is found by its label inside the keypad container and tapped in
            // order.
            Tap.tap(SecurityCardJobTest.find(master.findViewById(R.id.keypad_container), String.valueOf(digit)));
        }
        Tap.tap(master.findViewById(R.id.doneButton));
        assertTrue(SignedIn.waitFor(() -> "1357".equals(HomeState.masterUserCode(app.server))));
        KeyPadActivity keypad = SignedIn.fromDrawer(home, R.id.keypad, KeyPadActivity.class);
        TextView partition = keypad.findViewById(R.id.location_name_text_view);
        assertTrue(SignedIn.waitFor(() -> partition.getText().toString().equals("House")));
        // Tapping the toolbar opens the partition list; the demo user's partitions fill exactly
        // two rows.
        Tap.tap(keypad.findViewById(R.id.toolbar_layout));
        RecyclerView partitions = keypad.findViewById(R.id.partition_name_recycler_view);
        assertTrue(SignedIn.waitFor(() -> partitions.getChildCount() == 2));
        TextView line1 = keypad.findViewById(R.id.keypad_security_status1);
        TextView line2 = keypad.findViewById(R.id.keypad_security_status2);
        assertTrue(SignedIn.waitFor(() -> line1.getText().toString().equals("Disarmed")));
        int[] keys = {R.id.btn1, R.id.btn2, R.id.btn3};
        for (int i = 0; i < keys.length; i++) { // one key after the other, as a finger types them
            Tap.tap(keypad.findViewById(keys[i]));

            // The expected server buffer grows with each key: "1" after btn1, "12" after btn2, and
            // "123" after btn3. The keys must therefore arrive one by one and in order.
            String typed = "123".substring(0, i + 1);
            assertTrue(SignedIn.waitFor(() -> HomeState.keypad(app.server).equals(typed)));
        }
        // The display's second line hides the three typed keys as three asterisks.
        assertTrue(SignedIn.waitFor(() -> line2.getText().toString().equals("***")));
        HomeState.armAway(app.server, 1);
        // No tap comes between the server-side arm and this check, so the new text can only come
        // from the server's state change.
        assertTrue(SignedIn.waitFor(() -> line1.getText().toString().equals("Armed Away")));
    }
}
