/*
 * Robolectric tests that follow the intents the dashboard starts to the walkthrough or the
 * coach-marks screen, build that screen from its intent, and tap through it until it finishes.
 * Each test gets a new SignedIn harness, and CommonCache is emptied before and after each test.
 * The started helper pulls intents in order until it meets the wanted screen. The first test then
 * signs in again and drains the new dashboard's intents, and the second rebuilds the walkthrough
 * from saved state midway.
 */
package com.caldeto.tc2.login.view;

import testsupport.Tap;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.HomeCardCoachMarksActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.session.CommonCache;
import standin.AccountState;
import testsupport.SignedIn;

/**
 * The first run's walkthrough (not shown again once seen) and the home card coach marks, both opened by the
 * dashboard and paged through to their end.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkThroughJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        // Emptied before and after each test, so no cached session state passes from one test to
        // the next in the same process.
        CommonCache.getInstance().clearCache();
    }

    @After
    public void stop() {
        CommonCache.getInstance().clearCache();
        app.close();
    }

    /**
     * Consumes started intents one by one and skips any other screen started first, so a later
     * call cannot see the skipped intents. It fails with the screen's name if the queue runs out
     * before a match.
     */
    private static Intent started(DashboardActivity dashboard, Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(dashboard).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " not started", intent);
        } while (!intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    @Test
    public void dashboardOpensTheWalkThroughWhichEndsOnNext() {
        Intent intent = started(app.dashboard(), NewUserWalkThroughActivity.class);
        NewUserWalkThroughActivity walk = Robolectric.buildActivity(NewUserWalkThroughActivity.class, intent).setup().get();
        // Capped at ten taps, so a walkthrough that never finishes fails at the assertion below
        // instead of looping forever.
        for (int i = 0; i < 10 && !walk.isFinishing(); i++) {
            Tap.tap(walk.findViewById(R.id.next));

        }
        assertTrue(walk.isFinishing());
        // Seen once: the server keeps that for the user and location, and the next sign-in opens no walkthrough.
        assertTrue(SignedIn.waitFor(() -> AccountState.walkThroughSeen(app.server, "demo")));
        // Emptied before signing in again, so the second session does not start from what the
        // first one cached.
        CommonCache.getInstance().clearCache();
        LoginActivity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        // Peek leaves the intent queued, so getNextStartedActivity below still gets it.
        assertTrue(SignedIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        // Set up here, not by app.dashboard(): two ended dashboards would each unregister the app's one push receiver.
        ActivityController<DashboardActivity> again = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        // Drains every intent the new dashboard started. Any one of them naming the walkthrough
        // fails the test.
        for (Intent next; (next = shadowOf(again.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(NewUserWalkThroughActivity.class.getName(), next.getComponent().getClassName());
        }
        again.pause().stop();
    }

    /** Turned midway, the walkthrough still ends on Next back on the dashboard that opened it, opening no second one. */
    @Test
    public void walkThroughTurnedMidwayOpensNoSecondDashboard() {
        Intent intent = started(app.dashboard(), NewUserWalkThroughActivity.class);
        ActivityController<NewUserWalkThroughActivity> screen = Robolectric.buildActivity(NewUserWalkThroughActivity.class, intent).setup();
        Tap.tap(screen.get().findViewById(R.id.next));
        // Next is tapped once, then state is saved before destroy, as Android does on rotation.
        // The rebuild below uses the same intent plus that bundle.
        android.os.Bundle state = new android.os.Bundle();
        screen.pause().saveInstanceState(state).stop().destroy();
        NewUserWalkThroughActivity walk = Robolectric.buildActivity(NewUserWalkThroughActivity.class, intent).setup(state).get();
        for (int i = 0; i < 10 && !walk.isFinishing(); i++) {
            Tap.tap(walk.findViewById(R.id.next));
        }
        assertTrue(walk.isFinishing());
        // Drains what the restored walkthrough started. A DashboardActivity among them would mean
        // a second dashboard.
        for (Intent next; (next = shadowOf(walk).getNextStartedActivity()) != null; ) {
            assertNotEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void coachMarksPageToTheirEndAndClose() {
        HomeCardCoachMarksActivity marks = Robolectric.buildActivity(HomeCardCoachMarksActivity.class,
                started(app.dashboard(), HomeCardCoachMarksActivity.class)).setup().get();
        // The four pages carry fragment tags f0 to f3. Pages 0 to 2 move on with next_button, and
        // the last closes with close_button.
        for (int page = 0; page < 4; page++) {
            String tag = "f" + page;
            // Waits for the fragment to exist and be resumed, because requireView below throws if
            // its view is not yet created.
            assertTrue(SignedIn.waitFor(() -> marks.getSupportFragmentManager().findFragmentByTag(tag) != null
                    && marks.getSupportFragmentManager().findFragmentByTag(tag).isResumed()));
            View view = marks.getSupportFragmentManager().findFragmentByTag(tag).requireView();
            Tap.tap(view.findViewById(page < 3 ? R.id.next_button : R.id.close_button));

        }
        assertTrue(marks.isFinishing());
    }
}
