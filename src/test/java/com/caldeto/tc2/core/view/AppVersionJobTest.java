/*
 * Checks that the dashboard offers an app update when the test server reports a latest app
 * version. Each test sets that version before the dashboard is built, then polls the fragment
 * manager for the fragment tagged new_version_app_fragment. CommonCache is cleared around each
 * test so no earlier reply is reused.
 */
package com.caldeto.tc2.core.view;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.CommonCache;
import standin.AccountState;
import testsupport.SignedIn;

/** A newer latest app version from the server offers the update dialog. */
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
        // Must come before dashboard() so the first version check sees it.
        AccountState.latestAppVersion(app.server, "6.48.0");
        DashboardActivity dashboard = app.dashboard();
        assertTrue(SignedIn.waitFor(() ->
                dashboard.getSupportFragmentManager().findFragmentByTag("new_version_app_fragment") != null));
    }

    @Test
    public void aLongerVersionWithTheSameStartOffersTheUpdateDialog() {
        // A version that only extends the others with a fourth part must also bring up the offer.
        AccountState.latestAppVersion(app.server, "6.47.3.1");
        DashboardActivity dashboard = app.dashboard();
        assertTrue(SignedIn.waitFor(() ->
                dashboard.getSupportFragmentManager().findFragmentByTag("new_version_app_fragment") != null));
    }
}
