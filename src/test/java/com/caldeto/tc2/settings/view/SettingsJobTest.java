/*
 * Opens Settings from the dashboard drawer and waits until each of three row labels is visible.
 * The tall-screen qualifier lets the list lay out every row asked for without scrolling.
 */
package com.caldeto.tc2.settings.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.SignedIn;

/** Settings from the drawer (a tall screen shows all the rows asked for). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingsJobTest {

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
    public void opensFromTheDrawer() {
        DashboardActivity home = app.dashboard();
        Activity screen = SignedIn.fromDrawer(home, R.id.settings, SettingsActivity.class);
        for (String text : new String[] {"Security", "Notifications", "Onscreen shortcut"}) {
            // The label is passed as the assertion message, so a failure names the missing row.
            assertTrue(text, SignedIn.waitFor(() -> shows(screen.getWindow().getDecorView(), text)));
        }
    }

    /**
     * Depth-first search over shown TextViews using an exact equals, so a longer label that merely
     * holds "Security" does not match. SettingsPagesJobTest also calls it.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
