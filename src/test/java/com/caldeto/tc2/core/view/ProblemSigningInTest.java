package com.caldeto.tc2.core.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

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

/** Job 5: problem signing in, from the sign-in screen's link to the reset page of the server. */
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

    @Test
    public void forgotPasswordOpensTheServersResetPage() {
        LoginActivity login = app.loginScreen().get();
        Tap.tap(login.findViewById(R.id.problem_signing_in));

        ProblemSigningInActivity help = Robolectric.buildActivity(ProblemSigningInActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        Tap.tap(help.findViewById(R.id.btn_forgot_password));

        help.getSupportFragmentManager().executePendingTransactions();
        WebView page = help.findViewById(R.id.resetwebview);
        assertEquals(app.url + "resetpassword", shadowOf(page).getLastLoadedUrl());
    }
}
