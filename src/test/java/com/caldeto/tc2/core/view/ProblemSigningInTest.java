/*
 * Checks the two reset pages reachable from the sign-in screen's problem link. Each resetPage call
 * taps the link again and builds a new ProblemSigningInActivity from the intent the link queued.
 * It then taps one button and returns what the reset web view last loaded. The test calls it twice
 * on one login screen, compares both results with the harness's server URL, and fetches the user
 * name page to confirm the server serves it.
 */
package com.caldeto.tc2.core.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.caldeto.tc2.core.webview.view.HelpPagesJobTest;
import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.CommonCache;
import testsupport.SignedIn;

/** Problem signing in, from the sign-in screen's link to the password and user name reset pages of the server. */
@RunWith(RobolectricTestRunner.class)
public class ProblemSigningInTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        CommonCache.getInstance().clearCache();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    /** The page the sign-in screen's Problem signing in link, then the button, loads. */
    private static String resetPage(LoginActivity login, int button) {
        Tap.tap(login.findViewById(R.id.problem_signing_in));

        // Taking the intent off the login screen's queue also means the second call finds the
        // intent its own tap started.
        ProblemSigningInActivity help = Robolectric.buildActivity(ProblemSigningInActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        Tap.tap(help.findViewById(button));

        // The button's page sits in a fragment. Running pending transactions attaches it so the
        // web view can be found.
        help.getSupportFragmentManager().executePendingTransactions();
        WebView page = help.findViewById(R.id.resetwebview);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void forgotPasswordOpensTheServersResetPage() {
        LoginActivity login = app.loginScreen().get();
        assertEquals(app.url + "resetpassword", resetPage(login, R.id.btn_forgot_password));
        String username = resetPage(login, R.id.btn_forgot_username);
        assertEquals(app.url + "resetusername", username);
        // Fetches the address over HTTP to confirm the server answers with the user name reset
        // page and not an error status.
        assertTrue(HelpPagesJobTest.served(username).contains("resetusername"));
    }
}
