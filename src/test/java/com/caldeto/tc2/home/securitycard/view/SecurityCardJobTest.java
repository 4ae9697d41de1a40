/*
 * Drives the home security card of a one-partition panel under Robolectric: arming and disarming,
 * an EMEA code, an open zone and a common-partition label. Each test sets the server's home state
 * through HomeState before the dashboard is built, then taps a card button. enterCode completes by
 * hand the keypad activity the card starts for result. command then waits for the server's arm
 * state, advances the clock and compares the card's status text. start clears the
 * PartitionSyncManager singleton's state and listeners before setting up the partition.
 */
package com.caldeto.tc2.home.securitycard.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.keypad.view.KeyPadActivity;
import com.northstar.connect.R;

import app.partition.PartitionSyncManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.AccountState;
import standin.EventState;
import standin.HomeState;
import testsupport.SignedIn;

/** Arm and disarm a one-partition panel from the security card. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCardJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // As a new app process starts: no status hub of an earlier test's session (see the report).
        if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().reset();
            PartitionSyncManager.getInstance().listeners.clear();
        }
        HomeState.onePartition(app.server);
    }

    @After
    public void stop() {
        app.close();
    }

    /**
     * Gives "" when the status view is missing or not shown, so the waits compare against text and
     * never meet a null or a hidden label.
     */
    static String status(DashboardActivity home) {
        TextView view = home.findViewById(R.id.security_status);
        return view == null || !view.isShown() ? "" : view.getText().toString();
    }

    /** The keypad the card opened: the user types the code and taps Done; the card gets the result. */
    public static void enterCode(DashboardActivity home, String code) {
        ShadowActivity shadow = Shadows.shadowOf(home);
        // The next activity started for result must be the keypad; its intent is also the key for
        // handing the result back.
        Intent open = shadow.getNextStartedActivityForResult().intent;
        assertEquals(KeyPadActivity.class.getName(), open.getComponent().getClassName());
        KeyPadActivity keypad = Robolectric.buildActivity(KeyPadActivity.class, open).setup().get();
        // Waits until the keypad is laid out, so its digit keys have size before they are tapped.
        assertTrue(SignedIn.waitFor(() -> keypad.findViewById(R.id.keypad_container).getHeight() > 0));
        for (char digit : code.toCharArray()) {
            // Each key is the first shown TextView whose text is that digit; "0246" taps 0, 2, 4
            // and 6 in that order.
            Tap.tap(find(keypad.findViewById(R.id.keypad_container), String.valueOf(digit)));

        }
        assertTrue(SignedIn.waitFor(() -> keypad.findViewById(R.id.doneButton).getHeight() > 0));
        Tap.tap(keypad.findViewById(R.id.doneButton));

        // The keypad's own result code and intent are delivered to the dashboard, matched to the
        // intent that opened the keypad.
        shadow.receiveResult(open, Shadows.shadowOf(keypad).getResultCode(), Shadows.shadowOf(keypad).getResultIntent());
    }

    public static View find(View view, String digit) {
        // Only shown views match, so a hidden view with the same text is skipped; the search is
        // depth-first.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(digit)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View key = find(((ViewGroup) view).getChildAt(i), digit);
            if (key != null) {
                return key;
            }
        }
        return null;
    }

    /** Taps the card's button (with the code when the panel asks) and waits out the command timer. */
    void command(DashboardActivity home, int button, String code, int state, String shown) {
        assertTrue(SignedIn.waitFor(() -> home.findViewById(button).getHeight() > 0));
        Tap.tap(home.findViewById(button));

        if (code != null) {
            enterCode(home, code);
        }
        // The server state is checked first; then the main looper is advanced 31 seconds to pass
        // the command timer, and only after that is the card's text compared, ignoring case.
        assertTrue(SignedIn.waitFor(() -> HomeState.armState(app.server, 1) == state));
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        // The expected label is also the assertion message.
        assertTrue(shown, SignedIn.waitFor(() -> status(home).equalsIgnoreCase(shown)));
    }

    @Test
    public void armsAndDisarmsWithTheUserCode() {
        HomeState.userCode(app.server, "0246"); // the app sends the code as a number
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> status(home).equals("Disarmed")));
        // Each call pairs the arm state the server must reach with the label the card must then
        // show; the steps alternate an arming mode with a disarm.
        command(home, R.id.arm_away_button, "0246", 10201, "Armed away");
        command(home, R.id.disarm_button, "0246", 10200, "Disarmed");
        command(home, R.id.arm_stay_button, "0246", 10203, "Armed stay");
        command(home, R.id.disarm_button, "0246", 10200, "Disarmed");
        command(home, R.id.arm_night_stay_button, "0246", 10218, "Armed night");
    }

    /** An EMEA location that syncs the master user code asks for six digits but takes four. */
    @Test
    public void anEmeaLocationTakesAFourDigitCode() {
        // The EMEA setting and master code sync 1 are set before the dashboard, and a four-digit
        // code must still arm.
        EventState.emea(app.server);
        AccountState.masterUserCodeSync(app.server, 1);
        HomeState.userCode(app.server, "0246");
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> status(home).equals("Disarmed")));
        command(home, R.id.arm_away_button, "0246", 10201, "Armed away");
    }

    @Test
    public void anOpenZoneRefusesArming() {
        HomeState.open(app.server, 1, true);
        DashboardActivity home = app.dashboard();
        // startsWith lets the status carry text after "Disarmed" while the zone is open.
        assertTrue(SignedIn.waitFor(() -> status(home).startsWith("Disarmed") && home.findViewById(R.id.arm_away_button).getHeight() > 0));
        Tap.tap(home.findViewById(R.id.arm_away_button));

        assertTrue(SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Zone 1 (Front Door) is open") != null));
        // After the refusal dialog, the server state is still 10200, the value the other tests
        // pair with "Disarmed".
        assertEquals(10200, HomeState.armState(app.server, 1));
    }

    /** The installer makes the common partition a plain one: the card's next state drops the Common label. */
    @Test
    public void aPartitionNoLongerCommonDropsItsLabel() {
        HomeState.common(app.server, 1, true);
        DashboardActivity home = app.dashboard();
        // Before the change, the fire_partition view must be shown with the text "Common".
        assertTrue(SignedIn.waitFor(() -> status(home).equals("Disarmed") && home.findViewById(R.id.fire_partition).isShown()
                && ((TextView) home.findViewById(R.id.fire_partition)).getText().toString().equals("Common")));
        HomeState.common(app.server, 1, false);
        // code is null, so no keypad is expected: arming must succeed without one, and the label
        // must be hidden afterwards.
        command(home, R.id.arm_away_button, null, 10201, "Armed away");
        assertFalse(home.findViewById(R.id.fire_partition).isShown());
    }
}
