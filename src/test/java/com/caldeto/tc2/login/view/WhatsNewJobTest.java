package com.caldeto.tc2.login.view;

import testsupport.Tap;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.caldeto.tc2.core.utils.PreferenceHelper;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.events.adapter.ActivityTabJobTest;
import com.northstar.connect.R;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.session.CommonCache;
import session.SessionManager;
import testsupport.SignedIn;

/** Signing in after the app's version changed shows What's new, then the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewJobTest {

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
    public void updatedAppShowsWhatsNewThenTheDashboard() {
        // The version code the app stored at its last sign-in, an older one.
        PreferenceHelper.putIntPref(28000, RuntimeEnvironment.getApplication(), "app_version_code_key");
        LoginActivity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> started(login, WhatsNewActivity.class)));
        Intent next = shadowOf(login).getNextStartedActivity();
        WhatsNewActivity whatsNew = Robolectric.buildActivity(WhatsNewActivity.class, next).setup().get();
        View done = whatsNew.findViewById(R.id.done_text);
        ViewPager pager = whatsNew.findViewById(R.id.user_viewpager);
        // Next, page after page, until the last page shows its done text (a drawn frame moves the
        // pager's scroll: here, computeScroll).
        assertTrue(SignedIn.waitFor(() -> {
            pager.computeScroll();
            if (!done.isShown()) Tap.tap(whatsNew.findViewById(R.id.next));
            return done.isShown();
        }));
        Tap.tap(done);

        assertTrue(SignedIn.waitFor(() -> started(whatsNew, DashboardActivity.class)));
    }

    /**
     * Updated again after every page was seen: What's new offers its done text, which leads to the
     * dashboard and, as the self-monitoring page was not shown, reports no self-monitoring agreement.
     */
    @Test
    public void updatedAgainWithEveryPageSeenLeadsToTheDashboard() {
        // What the done text of an earlier What's new stored: each feature marked shown.
        for (String feature : SessionManager.featureKeys) {
            SessionManager.markFeatureShown(RuntimeEnvironment.getApplication(), feature);
        }
        PreferenceHelper.putIntPref(28000, RuntimeEnvironment.getApplication(), "app_version_code_key");
        LoginActivity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        assertTrue(SignedIn.waitFor(() -> started(login, WhatsNewActivity.class)));
        WhatsNewActivity whatsNew = Robolectric.buildActivity(WhatsNewActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        View done = whatsNew.findViewById(R.id.done_text);
        assertTrue(SignedIn.waitFor(() -> done.isShown() && done.getWidth() > 0));
        Tap.tap(done);

        assertTrue(SignedIn.waitFor(() -> started(whatsNew, DashboardActivity.class)));
        // The dashboard it opens asks the server for its events after Done's own requests went out.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(whatsNew).getNextStartedActivity()).setup();
        app.dashboards.add(dashboard);
        assertTrue(SignedIn.waitFor(() -> ActivityTabJobTest.shows(dashboard.get().findViewById(R.id.event_message), "1")));
        assertNull(app.server.consent("MonitoringDefaultValue"));
    }

    /** The screen the activity started next is the given one. */
    public static boolean started(android.app.Activity from, Class<?> screen) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }
}
