package com.caldeto.tc2.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caldeto.tc2.login.view.ForceUpgradeActivity;
import com.caldeto.tc2.login.view.LoginActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.session.CommonCache;
import standin.AccountState;
import testsupport.SignedIn;

/** Job 4: the server's latest app version offers the update dialog, a newer major one forces it. */
@RunWith(RobolectricTestRunner.class)
public class AppVersionJobTest {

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
    public void newerVersionOffersTheUpdateDialog() {
        AccountState.latestAppVersion(app.server, "6.48.0");
        DashboardActivity dashboard = app.dashboard();
        assertTrue(SignedIn.waitFor(() ->
                dashboard.getSupportFragmentManager().findFragmentByTag("new_version_app_fragment") != null));
    }

    @Test
    public void newerMajorVersionForcesTheUpgrade() {
        AccountState.latestAppVersion(app.server, "7.0.0");
        LoginActivity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForceUpgradeActivity.class.getName(), next.getComponent().getClassName());
        ForceUpgradeActivity upgrade = Robolectric.buildActivity(ForceUpgradeActivity.class, next).setup().get();
        assertTrue(upgrade.findViewById(R.id.upgrade).isShown());
    }
}
