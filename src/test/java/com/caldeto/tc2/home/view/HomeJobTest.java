package com.caldeto.tc2.home.view;

import testsupport.Tap;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.partition.PartitionSyncManager;
import app.tabs.TabPagerAdapter;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.events.adapter.ActivityTabJobTest;
import com.caldeto.tc2.settings.view.SettingsActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.AccountState;
import standin.HomeState;
import testsupport.SignedIn;

/** Signed in, the dashboard's home screen shows its cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
        if (PartitionSyncManager.getInstance() != null) { // no status hub of an earlier test's session
            PartitionSyncManager.getInstance().reset();
            PartitionSyncManager.getInstance().listeners.clear();
        }
    }

    @After
    public void stop() {
        app.close();
    }

    static boolean shows(DashboardActivity screen, int id, String text) {
        View view = screen.findViewById(id);
        return view != null && view.isShown() && (text == null || ((TextView) view).getText().toString().contains(text));
    }

    @Test
    public void homeShowsItsCards() {
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> shows(home, R.id.welcome_message_view, "Hi Demo")
                && shows(home, R.id.event_message, "1")
                && shows(home, R.id.awareness_message, "1")
                && shows(home, R.id.security_card, null)));
    }

    /** A location whose temperature unit the server leaves empty: the home still shows its cards. */
    @Test
    public void emptyTemperatureUnitStillShowsTheCards() {
        HomeState.temperatureUnits(app.server, "");
        homeShowsItsCards();
    }

    /** The dealer messages card (for a user who agreed to them): the unread count; View opens the messages. */
    @Test
    public void dealerMessagesCardOpensTheMessages() {
        AccountState.dealerMessagesAgreed(app.server, "demo");
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> shows(home, R.id.dealer_message, "1 Unread dealer message")));
        Tap.tap(home.findViewById(R.id.messages_view_button));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(SignedIn.waitFor(() -> ActivityTabJobTest.shows(settings.findViewById(R.id.settings_container), "Welcome")));
    }

    /** The account-on-test banner of a location on test (picked from the location list); Stop ends the test. */
    @Test
    public void accountOnTestBannerStops() {
        HomeState.secondLocationOnTest(app.server);
        DashboardActivity home = app.dashboard();
        Tap.tap(home.findViewById(R.id.toolbar_layout));

        View frame = home.findViewById(R.id.location_selection_frame_layout);
        assertTrue(SignedIn.waitFor(() -> ActivityTabJobTest.shows(frame, "Lake House")));
        View row = HomeCardsJobTest.shown(frame, "Lake House");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Tap.tap(row);

        assertTrue(SignedIn.waitFor(() -> shows(home, R.id.account_on_test_view, null)));
        Tap.tap(home.findViewById(R.id.stop_test_button));

        assertTrue(SignedIn.waitFor(() -> !HomeState.onTest(app.server, 102) && !shows(home, R.id.account_on_test_view, null)));
    }

    /** The lock alert card names the lock (its battery is low); a tap opens the Devices tab, where the locks are. */
    @Test
    public void lockAlertNamesTheLock() {
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> HomeCardsJobTest.shows(home, "Front Door Lock - Low battery")));
        View first = home.findViewById(R.id.door_low_batter_layout); // the partitions card's lock line comes first: no empty line
        assertTrue(!first.isShown() || ActivityTabJobTest.shows(first, "Front Door Lock"));
        Tap.tap(((View) HomeCardsJobTest.shown(home.getWindow().getDecorView(), "Front Door Lock - Low battery").getParent()));

        assertTrue(SignedIn.waitFor(() -> tab(home).equals("Devices")));
    }

    /** The title of the dashboard's shown tab. */
    static String tab(DashboardActivity home) {
        return ((TabPagerAdapter) home.mainFragment.viewPager.getAdapter()).titles.get(home.mainFragment.viewPager.getCurrentItem());
    }

    /**
     * The events card's View opens the Activity tab. (The dealer card, with its Explore, shows only for a location with
     * its dealer's branding: DealerJobTest.homeShowsTheDealerAndCountsUnreadMessagesUntilRead.)
     */
    @Test
    public void homeButtonsReachTheirScreens() {
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> shows(home, R.id.view_button, null)));
        Tap.tap(home.findViewById(R.id.view_button));

        assertTrue(SignedIn.waitFor(() -> tab(home).equals(home.getString(R.string.activity))));
    }

    /** An alarm on a location with the dispatch service: the banner shows; its View opens the Dispatch tab. */
    @Test
    public void dispatchBannerOpensTheDispatchTab() {
        HomeState.dispatchAlarm(app.server);
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> shows(home, R.id.cv_dispatch_events_banner, null)));
        Tap.tap(home.findViewById(R.id.btn_view_dispatch_events));

        assertTrue(SignedIn.waitFor(() -> tab(home).equals(home.getString(R.string.dispatch))));
    }

    /** Whether the home screen shows the weather card. */
    private static boolean weather(DashboardActivity home) {
        androidx.recyclerview.widget.RecyclerView cards = home.findViewById(R.id.widgets_recycle_view);
        for (int i = 0; cards != null && i < cards.getChildCount(); i++) {
            if (cards.getChildAt(i) instanceof com.caldeto.tc2.home.card.weather.view.WeatherCardView && cards.getChildAt(i).isShown()) return true;
        }
        return false;
    }

    /** Signed out and in again: the home screen shows the cards the server now holds (saved on another phone), not the last session's. */
    @Test
    public void signInAgainShowsTheServersCards() {
        DashboardActivity home = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> shows(home, R.id.security_card, null)));
        assertTrue(!weather(home));
        HomeState.weatherCard(app.server);
        Tap.tap(home.getNavigationView().getMenu(), R.id.sign_out);

        assertTrue(SignedIn.waitFor(() -> standin.AccountState.sessions(app.server) == 0
                && Shadows.shadowOf(home).peekNextStartedActivity() != null)); // signed out; the sign-in screen opens in a cleared task
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // the screens the last session started
        }
        app.endDashboards();
        DashboardActivity again = app.dashboard();
        assertTrue(SignedIn.waitFor(() -> weather(again)));
    }
}
