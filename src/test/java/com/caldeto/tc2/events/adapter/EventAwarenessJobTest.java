/*
 * Signs in, waits for the home's awareness card, taps it and opens the Activity tab. There it taps
 * Acknowledge all once the button is visible, then confirms the PIN dialog tagged
 * "security_action_dialog" through its positive button. The test then polls the test server until
 * its home's first event is marked viewed and the button is no longer visible.
 */
package com.caldeto.tc2.events.adapter;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static com.caldeto.tc2.scenes.view.ScenesJobTest.state;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.SignedIn;

/** The home's awareness card opens the new events, which the user acknowledges all at once. */
@RunWith(RobolectricTestRunner.class)
public class EventAwarenessJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void acknowledgeAllFromTheAwarenessCard() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        View card = dashboard.findViewById(R.id.awareness_event_layout);
        SignedIn.waitFor(() -> shows(card, "awareness"));
        Tap.tap(card);

        // The tab's fragment is still fetched through openTab after the card tap, to reach its
        // button and views.
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.activity));
        View acknowledge = tab.getView().findViewById(R.id.btnAcknowledgeAll);
        SignedIn.waitFor(() -> shows(tab.getView(), "Disarmed") && acknowledge.getVisibility() == View.VISIBLE);
        Tap.tap(acknowledge);

        SignedIn.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("security_action_dialog") != null);
        // The dialog is found by the tag it was added with, once the wait above has seen it.
        EnterPinCodeDialog pin = (EnterPinCodeDialog) dashboard.getSupportFragmentManager().findFragmentByTag("security_action_dialog");
        Tap.tap(((AlertDialog) pin.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The server's first home event is read through reflection on its state.
        Object event = ((List<?>) state(state(app.server, "home"), "events")).get(0);
        assertTrue(SignedIn.waitFor(() -> {
            // Reflection errors are rethrown as AssertionError so the lambda needs no checked
            // exception.
            try { return (boolean) state(event, "viewed") && acknowledge.getVisibility() != View.VISIBLE; } catch (Exception e) { throw new AssertionError(e); }
        }));
    }
}
