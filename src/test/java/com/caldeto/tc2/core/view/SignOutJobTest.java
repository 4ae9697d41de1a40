package com.caldeto.tc2.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.CommonCache;
import auth.KeepAliveManager;
import testsupport.SignedIn;

/** Job 2: the session stays alive, and the drawer's sign-out ends it and returns to sign-in. */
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
        String token = CommonCache.getInstance().auth;
        shadowOf(KeepAliveManager.instance.handler.getLooper()).idleFor(Duration.ofSeconds(100));
        assertTrue(SignedIn.waitFor(() -> !token.equals(CommonCache.getInstance().auth)));
    }

    @Test
    public void drawerSignOutReturnsToSignIn() {
        DashboardActivity dashboard = app.dashboard();
        dashboard.getNavigationView().getMenu().performIdentifierAction(R.id.sign_out, 0);
        assertTrue(SignedIn.waitFor(() -> KeepAliveManager.instance.handler == null));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
