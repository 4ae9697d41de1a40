/*
 * Follows the Help row of Settings to the help SDK's main screen. The QueuedWork shadow holds work
 * queued at app start until the test runs it, so the keys the help SDK needs are loaded before
 * Settings opens. Each hop is checked by the class name in the intent the previous screen started,
 * and that intent is then used to build the next screen.
 */
package com.caldeto.tc2.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.caldeto.tc2.settings.view.SettingsActivity;
import com.helpshift.activities.HSMainActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import session.SessionManager;
import testsupport.QueuedWork;
import testsupport.SignedIn;
import testsupport.Tap;

/** Help in Settings opens the help SDK's FAQ main screen through TransitionActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QueuedWork.class)
public class HelpFaqJobTest {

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
    public void settingsHelpOpensTheFaq() throws Exception {
        // The app asks for its keys at its start (the help SDK's app id and domain among them).
        QueuedWork.run();
        SettingsActivity settings = SignedIn.fromDrawer(app.dashboard(), R.id.settings, SettingsActivity.class);
        // The list fills in after the screen starts, so its rows are waited for before one is
        // tapped.
        assertTrue(SignedIn.waitFor(() -> ((ListView) settings.findViewById(R.id.settings_list)).getCount() > 0));
        ListView rows = settings.findViewById(R.id.settings_list);
        // The Help row's index comes from SessionManager rather than being fixed in the test.
        int row = SessionManager.mHelpPosition;
        Tap.tapRow(rows, row);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(TransitionActivity.class.getName(), next.getComponent().getClassName());
        TransitionActivity help = Robolectric.buildActivity(TransitionActivity.class, next).setup().get();
        Intent[] started = new Intent[1];
        // TransitionActivity starts the next screen by itself after setup. Its queue is polled,
        // consuming any other intents, until the help SDK's activity shows up.
        assertTrue(SignedIn.waitFor(() -> (started[0] = shadowOf(help).getNextStartedActivity()) != null
                && HSMainActivity.class.getName().equals(started[0].getComponent().getClassName())));
        // The mode extra must ask the help SDK for its main page.
        assertEquals("APP_MAIN_PAGE", started[0].getStringExtra("HELPCENTER_MODE"));
    }
}
