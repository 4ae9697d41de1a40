package com.caldeto.tc2.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** Issue "sign-in, session and the app core", job 1: signing in on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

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
    public void rightPasswordOpensTheDashboard() {
        LoginActivity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheError() {
        LoginActivity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "wrong");
        TextView error = login.findViewById(R.id.error_text);
        assertTrue(SignedIn.waitFor(() -> error.getVisibility() == View.VISIBLE && error.getText().length() > 0));
    }
}
