/*
 * Drives the session's lifetime by advancing the keep-alive handler's looper by hand and by firing
 * alarms through Robolectric's alarm shadow. A change in CommonCache.auth is taken as the sign of
 * a renewed session. KeepAliveManager.instance.handler going null marks keep-alive as stopped.
 * CommonCache is cleared around each test so one test's token cannot satisfy another's check.
 */
package com.caldeto.tc2.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.widget.CheckBox;

import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.session.CommonCache;
import auth.KeepAliveManager;
import standin.AccountState;
import testsupport.SignedIn;

/** The session stays alive, and inactivity or the drawer's sign-out end it and return to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignOutJobTest {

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
    public void keepAliveRenewsTheSessionsToken() {
        app.dashboard();
        // The token before keep-alive runs, compared with the cached one afterwards.
        String token = CommonCache.getInstance().auth;
        // Advancing the keep-alive looper by 100 seconds runs whatever it has scheduled in that
        // span, without real waiting.
        shadowOf(KeepAliveManager.instance.handler.getLooper()).idleFor(Duration.ofSeconds(100));
        assertTrue(SignedIn.waitFor(() -> !token.equals(CommonCache.getInstance().auth)));
    }

    @Test
    public void keepAliveSignsInAgainWhenTheServerDroppedTheSession() {
        LoginActivity login = app.loginScreen().get();
        // With remember me checked, dropping every server session must lead keep-alive to open
        // exactly one new session and hold a new token.
        testsupport.Tap.check((CheckBox) login.findViewById(R.id.remember_me), true);
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        String token = CommonCache.getInstance().auth;
        AccountState.endSessions(app.server);
        shadowOf(KeepAliveManager.instance.handler.getLooper()).idleFor(Duration.ofSeconds(100));
        assertTrue(SignedIn.waitFor(() -> AccountState.sessions(app.server) == 1));
        assertTrue(SignedIn.waitFor(() -> !token.equals(CommonCache.getInstance().auth)));
    }

    @Test
    public void keepAliveReturnsToSignInWhenTheServerEndsALaterSession() {
        DashboardActivity first = app.dashboard();
        testsupport.Tap.tap(first.getNavigationView().getMenu(), R.id.sign_out);
        // Waiting for the handler to go null makes sure the first session's keep-alive is gone
        // before the second sign-in.
        assertTrue(SignedIn.waitFor(() -> KeepAliveManager.instance.handler == null));
        while (shadowOf(first).getNextStartedActivity() != null) ; // the screens the first session opened
        app.endDashboards();
        DashboardActivity second = app.dashboard();
        AccountState.endSessions(app.server);
        // The second sign-in gave keep-alive a handler again, and its looper is advanced only
        // after the server has ended that session.
        shadowOf(KeepAliveManager.instance.handler.getLooper()).idleFor(Duration.ofSeconds(100));
        assertTrue(SignedIn.waitFor(() -> {
            Intent next = shadowOf(second).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    @Test
    public void inactivityReturnsToSignIn() {
        DashboardActivity dashboard = app.dashboard();
        // No touch since sign-in: the inactivity alarm set at sign-in goes off.
        ShadowAlarmManager alarms = shadowOf(dashboard.getSystemService(AlarmManager.class));
        // Fires the next scheduled alarm directly instead of advancing the clock.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        assertTrue(SignedIn.waitFor(() -> {
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    @Test
    public void drawerSignOutReturnsToSignIn() {
        DashboardActivity dashboard = app.dashboard();
        testsupport.Tap.tap(dashboard.getNavigationView().getMenu(), R.id.sign_out);
        // Sign-out is complete once keep-alive has dropped its handler, so the started intent is
        // read only after that.
        assertTrue(SignedIn.waitFor(() -> KeepAliveManager.instance.handler == null));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The inactivity alarm set at sign-in does not outlive the sign-out.
        assertTrue(SignedIn.waitFor(() -> shadowOf(dashboard.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty()));
    }
}
