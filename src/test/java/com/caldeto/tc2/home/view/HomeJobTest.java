package com.caldeto.tc2.home.view;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** Part C job 1: signed in, the dashboard's home screen shows its cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    static boolean shows(DashboardActivity screen, int id, String text) {
        View view = screen.findViewById(id);
        return view != null && view.isShown() && (text == null || ((TextView) view).getText().toString().contains(text));
    }

    @Test
    public void homeShowsItsCards() {
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> shows(home, R.id.welcome_message_view, "Hi Demo")
                && shows(home, R.id.event_message, "1")
                && shows(home, R.id.awareness_message, "1")
                && shows(home, R.id.door_low_batter_layout, null)
                && shows(home, R.id.security_card, null)));
    }
}
