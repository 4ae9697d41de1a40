/*
 * Drives the dealer pages of Settings and the dashboard's dealer card against the session's
 * server, checking both what the screens show and what the server records. Each test gets a fresh
 * SignedIn session in start; stop empties CommonCache and closes it. dealerPage is the shared path
 * into the dealer page, and shown and shows search the live view tree for visible text, which each
 * wait here polls through SignedIn.waitFor.
 */
package com.caldeto.tc2.settings.view;

import testsupport.Tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldeto.tc2.core.view.DashboardActivity;

import app.session.CommonCache;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import testsupport.SignedIn;

/** The dealer's branding and messages. */
@RunWith(RobolectricTestRunner.class)
public class DealerJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        // CommonCache is reached through a static getInstance, so it outlives a single test; it is
        // emptied so one test's cached user info does not reach the next.
        CommonCache.getInstance().clearCache();
        app.close();
    }

    /** Signs in, opens Settings from the dashboard's drawer and taps its Dealer row. */
    private Activity dealerPage() throws Exception {
        standin.AccountState.dealerMessagesAgreed(app.server, "demo");
        DashboardActivity dashboard = app.dashboard();
        Activity settings = SignedIn.fromDrawer(dashboard, R.id.settings, SettingsActivity.class);
        ListView list = settings.findViewById(R.id.settings_list);
        assertTrue(SignedIn.waitFor(() -> list.getCount() > 0));
        // ListView only creates child views for rows on screen, and shown walks only views that
        // exist, so the list is scrolled to its last row before the Dealer text is searched for.
        list.setSelection(list.getCount() - 1); // the Dealer row is near the end of the list
        assertTrue(SignedIn.waitFor(() -> shows(settings, "Dealer")));
        View row = shown(settings.getWindow().getDecorView(), "Dealer");
        // shown returns the innermost text view, but getPositionForView needs the list's direct
        // child, so the loop climbs to it. The found text must lie inside the list for the climb
        // to stop.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        Tap.tapRow(list, list.getPositionForView(row));
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.dealer_info_layout) != null));
        return settings;
    }

    /** The shown text view whose text contains the text, or null. */
    private static TextView shown(View view, String text) {
        // The search is depth-first and pre-order. A view matches when it is itself shown, is a
        // TextView and its text contains the search text, so a label with more words around
        // "Dealer" matches too.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        // The loop condition doubles as the ViewGroup check, so a leaf runs no iterations. The
        // first match in child order wins, and null means nothing below matched.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void dealerPageShowsContactAndMessages() throws Exception {
        standin.AccountState.dealerBranding(app.server); // the location shows its dealer's branding
        Activity settings = dealerPage();
        // The dealer's branding (its interface schema) has come: the page shows its logo, not its name.
        View page = ((SettingsActivity) settings).getSupportFragmentManager().findFragmentByTag("com.caldeto.tc2.settings.view.a").getView();
        assertTrue(SignedIn.waitFor(() -> page.findViewById(R.id.brand_name).getVisibility() == View.GONE));
        Tap.tap(settings.findViewById(R.id.dealer_info_layout));

        assertTrue(SignedIn.waitFor(() -> shows(settings, "555-0100") && shows(settings, "dealer@example.invalid")));
        settings.onBackPressed();
        assertTrue(SignedIn.waitFor(() -> settings.findViewById(R.id.dealer_message_layout) != null));
        Tap.tap(settings.findViewById(R.id.dealer_message_layout));

        assertTrue(SignedIn.waitFor(() -> shows(settings, "Welcome")));
        View row = (View) shown(settings.getWindow().getDecorView(), "Welcome").getParent();
        Tap.tap(row.findViewById(R.id.message_layout));

        assertTrue(SignedIn.waitFor(() -> shows(settings, "Your system is being monitored.")));
        assertTrue(SignedIn.waitFor(() -> app.server.dealerMessageRead(1)));
    }

    /**
     * The home page's dealer card (the dealer's name and description) and its count of unread messages; the count's
     * View opens them, once one is read the count is gone, and the card's link opens the dealer's page.
     */
    @Test
    public void homeShowsTheDealerAndCountsUnreadMessagesUntilRead() {
        standin.AccountState.dealerMessagesAgreed(app.server, "demo");
        standin.AccountState.dealerBranding(app.server);
        Activity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        // peekNextStartedActivity looks at the intent without taking it, so the same intent is
        // still there for getNextStartedActivity when the dashboard is built.
        assertTrue(SignedIn.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null));
        ActivityController<DashboardActivity> home = Robolectric.buildActivity(DashboardActivity.class,
                Shadows.shadowOf(login).getNextStartedActivity()).setup();
        DashboardActivity dashboard = home.get();
        assertTrue(SignedIn.waitFor(() -> shows(dashboard, "1 Unread dealer message")
                && shows(dashboard, "Stand-in Security") && shows(dashboard, "Local stand-in dealer")));
        Tap.tap(dashboard.findViewById(R.id.messages_view_button));

        // The dashboard is paused and stopped as if the messages screen covered it. The restart
        // and resume near the end are the only lifecycle change it gets before the unread count is
        // checked gone.
        home.pause().stop();
        android.content.Intent messages = Shadows.shadowOf(dashboard).getNextStartedActivity();
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, messages).setup();
        SettingsActivity settings = screen.get();
        assertTrue(SignedIn.waitFor(() -> shows(settings, "Welcome")));
        Tap.tap(((View) shown(settings.getWindow().getDecorView(), "Welcome").getParent()).findViewById(R.id.message_layout));

        assertTrue(SignedIn.waitFor(() -> shows(settings, "Your system is being monitored.")));
        // Turned while the message shows, the screen is made anew and shows the same message.
        android.os.Bundle state = new android.os.Bundle();
        // The state is saved into the Bundle and the screen destroyed, then a new SettingsActivity
        // is built from the same intent with setup(state); this reproduces a configuration change
        // such as a rotation.
        screen.pause().saveInstanceState(state).stop().destroy();
        SettingsActivity turned = Robolectric.buildActivity(SettingsActivity.class, messages).setup(state).get();
        assertTrue(SignedIn.waitFor(() -> shows(turned, "Your system is being monitored.")));
        turned.finish();
        home.restart().resume();
        assertTrue(SignedIn.waitFor(() -> !shows(dashboard, "Unread dealer message")));
        Tap.tap(dashboard.findViewById(R.id.explore_dealer));

        SettingsActivity dealer = Robolectric.buildActivity(SettingsActivity.class,
                Shadows.shadowOf(dashboard).getNextStartedActivity()).setup().get();
        assertTrue(SignedIn.waitFor(() -> dealer.findViewById(R.id.dealer_info_layout) != null && dealer.findViewById(R.id.dealer_info_layout).isShown()));
    }
}
