package com.caldeto.tc2.login.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

/** Job 9: the first run's walkthrough, opened by the dashboard, paged through to its end. */
@RunWith(RobolectricTestRunner.class)
public class WalkThroughJobTest {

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
    public void dashboardOpensTheWalkThroughWhichEndsOnNext() {
        DashboardActivity dashboard = app.dashboard();
        Intent intent;
        do {
            intent = shadowOf(dashboard).getNextStartedActivity();
            assertNotNull("no walkthrough started", intent);
        } while (!intent.getComponent().getClassName().equals(NewUserWalkThroughActivity.class.getName()));
        NewUserWalkThroughActivity walk = Robolectric.buildActivity(NewUserWalkThroughActivity.class, intent).setup().get();
        for (int i = 0; i < 10 && !walk.isFinishing(); i++) {
            walk.findViewById(R.id.next).performClick();
        }
        assertTrue(walk.isFinishing());
    }
}
