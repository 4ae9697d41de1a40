/*
 * A long press on the sign-in logo starts the environment switcher, which is built by hand from
 * the recorded intent. Tapping prod must store a value under "default_env" in the default shared
 * preferences. Choosing custom, entering the server's url and saving must finish the switcher. A
 * sign-in on the same login screen must then start DashboardActivity.
 */
package com.caldeto.tc2.login.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.CommonCache;
import testsupport.SignedIn;

/** The environment switcher (long press on the sign-in logo) and its custom URL. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitcherTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // Clearing the cache keeps a session from an earlier test from affecting this sign-in.
        CommonCache.getInstance().clearCache();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    @Test
    public void customUrlPointsSignInAtTheServer() {
        LoginActivity login = app.loginScreen().get();
        Tap.longTap(login.findViewById(R.id.main_logo_layout));
        EnvironmentSwitcherActivity switcher = Robolectric.buildActivity(EnvironmentSwitcherActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        Tap.tap(switcher.findViewById(R.id.prod));

        // The fallback 0 is returned only when the key is missing, so a 0 here would mean the prod
        // tap stored nothing.
        assertEquals(1003, PreferenceManager.getDefaultSharedPreferences(switcher).getInt("default_env", 0));
        Tap.tap(switcher.findViewById(R.id.custom));

        // The field is filled through its reference rather than by typing keys.
        switcher.customUrlEdit.setText(app.url);
        Tap.tap(switcher.findViewById(R.id.save_button));

        assertTrue(switcher.isFinishing());
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
