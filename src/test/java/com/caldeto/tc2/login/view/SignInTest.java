/*
 * Each test builds a fresh SignedIn harness, drives LoginActivity through SignedIn.signIn, and
 * reads the results from views or from the activity's recorded started intents. A successful
 * sign-in is seen as DashboardActivity's intent in the queue: tests peek until an intent appears,
 * then take it off the queue. CommonCache is cleared on both ends of each test because its
 * contents would otherwise reach the next test.
 */
package com.caldeto.tc2.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.session.CommonCache;
import standin.AccountState;
import testsupport.SignedIn;

/** Signing in on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // App statics outlive a test: the last session is dropped.
        CommonCache.getInstance().clearCache();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    @Test
    public void rightPasswordOpensTheDashboard() {
        LoginActivity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        // peekNextStartedActivity waits without taking the intent off the queue;
        // getNextStartedActivity then removes it for the class check.
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    /** At the default screen (320x470 dp) the logo stands whole above the user name field. */
    @Test
    public void logoStandsAboveTheUserName() {
        LoginActivity login = app.loginScreen().get();
        View logo = login.findViewById(R.id.main_logo);
        // Each array receives an x, y screen position; index 1 is the top edge.
        int[] at = new int[2], field = new int[2];
        logo.getLocationOnScreen(at);
        login.findViewById(R.id.edit_username).getLocationOnScreen(field);
        // The logo's top plus its height gives its bottom edge, which must not fall below the user
        // name field's top; a failure message shows both values.
        assertTrue("logo ends at " + (at[1] + logo.getHeight()) + ", user name starts at " + field[1], at[1] + logo.getHeight() <= field[1]);
    }

    @Test
    public void wrongPasswordShowsTheError() {
        LoginActivity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "wrong");
        TextView error = login.findViewById(R.id.error_text);
        // The error must be visible and non-empty; a visible but blank error view fails the wait.
        assertTrue(SignedIn.waitFor(() -> error.getVisibility() == View.VISIBLE && error.getText().length() > 0));
    }

    @Test
    public void moreThanTenFailuresLockSignIn() {
        LoginActivity login = app.loginScreen().get();
        LoginFragment form = (LoginFragment) login.getSupportFragmentManager().findFragmentByTag(login.loginFragmentTag);
        // The loop runs for i from 0 to 10, which makes eleven attempts, one more than ten.
        // Waiting until loggingIn is false lets each request finish before the next one starts.
        for (int i = 0; i < 11; i++) {
            SignedIn.signIn(login, "demo", "wrong");
            assertTrue("attempt " + i, SignedIn.waitFor(() -> !form.loggingIn));
        }
        TextView error = login.findViewById(R.id.error_text);
        // Only the start of the error is compared with the msg_more_than_ten resource; any text
        // after it is not checked.
        assertTrue(SignedIn.waitFor(() -> error.getText().toString().startsWith(login.getString(R.string.msg_more_than_ten))));
        assertFalse(login.findViewById(R.id.login_button).isEnabled());
        // The app's lock time later the server has ended its lock too: the right password signs in.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        // The app's lock and the server's lock are both ended, so a right password can sign in
        // again.
        AccountState.lockTimePassed(app.server, "demo");
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        assertEquals(DashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rememberMeKeepsTheUserName() {
        LoginActivity login = app.loginScreen().get();
        testsupport.Tap.check((CheckBox) login.findViewById(R.id.remember_me), true);
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        // A second login screen from the same harness must show the user name that the remember-me
        // check box kept from the first sign-in.
        LoginActivity again = app.loginScreen().get();
        assertEquals("demo", ((TextView) again.findViewById(R.id.edit_username)).getText().toString());
    }
}
