package com.caldeto.tc2.events.adapter;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.events.EventDataManager;
import app.tabs.TabPagerAdapter;
import app.task.SwitchRunnable;
import testsupport.SignedIn;

/** The Activity tab shows the event history. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTabJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** Taps the dashboard's tab named title and returns its page once it has a view. */
    public static Fragment openTab(DashboardActivity dashboard, String title) {
        MainFragment main = dashboard.mainFragment;
        TabPagerAdapter pages = (TabPagerAdapter) main.viewPager.getAdapter();
        int index = pages.titles.indexOf(title);
        if (index < 0) throw new AssertionError("no tab " + title + " in " + pages.titles);
        testsupport.Tap.tap(main.tabLayout.getTabAt(index).view);
        Fragment page = pages.fragments.get(index);
        SignedIn.waitFor(() -> page.getView() != null);
        return page;
    }

    /** Whether a visible view under root shows text containing the given text. */
    public static boolean shows(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void activityTabShowsTheHistory() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = openTab(dashboard, dashboard.getString(com.northstar.connect.R.string.activity));
        boolean shown = SignedIn.waitFor(() -> shows(tab.getView(), "Disarmed"));
        start.AppStart.save(dashboard, new File("target/shots"), "activity");
        assertTrue(shown);
        // The event's row shows its time of day in the user's clock format (24-hour), not the record date as sent.
        assertTrue(timeOf(((EventsTabFragment) tab).recyclerView, "Disarmed").matches("\\d\\d:\\d\\d"));
    }

    /** The time shown on the list's first row that shows the text. */
    static String timeOf(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return ((TextView) list.getChildAt(i).findViewById(com.northstar.connect.R.id.event_item_time)).getText().toString();
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Paged: scrolling to the end of the first page (100 events) brings the older ones. */
    @Test
    public void scrollingDownBringsTheNextPage() throws Exception {
        for (int i = 1; i <= 120; i++) standin.EventState.add(app.server, "Old event " + i, 1, 1 + i / 10);
        DashboardActivity dashboard = app.dashboard();
        EventsTabFragment tab = (EventsTabFragment) openTab(dashboard, dashboard.getString(com.northstar.connect.R.string.activity));
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Disarmed")));
        // A finger flings the list to its end, and again once the next page came.
        assertTrue(SignedIn.waitFor(() -> {
            tab.recyclerView.scrollBy(0, 100_000);
            return shows(tab.recyclerView, "Old event 120");
        }));
        // That was the last page: its end row is the list's last, and further flings add no loading row below it.
        assertTrue(SignedIn.waitFor(() -> lastRowType(tab) == -2));
        for (int i = 0; i < 3; i++) {
            tab.recyclerView.scrollBy(0, -200);
            tab.recyclerView.scrollBy(0, 100_000);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(-2, lastRowType(tab));
    }

    /** Scrolling back up to the list's top brings an event made at the server since the list was loaded. */
    @Test
    public void scrollingBackToTheTopBringsTheNewerEvent() throws Exception {
        for (int i = 1; i <= 30; i++) standin.EventState.add(app.server, "Old event " + i, 1, 1 + i / 10);
        DashboardActivity dashboard = app.dashboard();
        EventsTabFragment tab = (EventsTabFragment) openTab(dashboard, dashboard.getString(com.northstar.connect.R.string.activity));
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Disarmed")));
        signalr.LiveUpdatesJobTest.armStayAtTheKeypad(app);
        // A finger moves the list down a little and back up to its top.
        tab.recyclerView.scrollBy(0, 300);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        tab.recyclerView.scrollBy(0, -600);

        assertTrue(SignedIn.waitFor(() -> shows(tab.recyclerView, "Armed Stay (House)")));
    }

    private static long lastRowType(EventsTabFragment tab) {
        java.util.List<com.caldeto.tc2.core.data.model.response.events.EventRecord> rows = tab.getMEventsAdapter().events;
        return rows.get(rows.size() - 1).getEventType();
    }

    /** Live: an event made at the server while the tab is open shows the tab's new-events badge; its tap shows the event. */
    @Test
    public void newEventShowsOnTheOpenTab() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        EventsTabFragment tab = (EventsTabFragment) openTab(dashboard, dashboard.getString(com.northstar.connect.R.string.activity));
        assertTrue(SignedIn.waitFor(() -> signalr.SignalRClient.instance.isConnected() && shows(tab.getView(), "Disarmed")));
        signalr.LiveUpdatesJobTest.armStayAtTheKeypad(app);
        assertTrue(SignedIn.waitFor(() -> shows(tab.newEventsBadge, "New events")));
        Tap.tap(tab.newEventsBadge);

        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Armed Stay (House)")));
    }

    /** A closed dashboard's Activity tab stops following the event pages, so no tab left behind handles later pages. */
    @Test
    public void aClosedDashboardLetsGoOfTheEventPages() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = openTab(dashboard, dashboard.getString(com.northstar.connect.R.string.activity));
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Disarmed")));
        app.endDashboards();

        assertFalse(EventDataManager.INSTANCE.getEventsPageLiveData().hasObservers());
    }

    /** A value given to a deferred provider reaches the handler waiting for it; with none waiting it is kept. */
    @Test
    public void aDeferredValueReachesItsWaitingHandler() {
        inject.ValueProvider value = () -> "ready";
        java.util.List<Object> got = new java.util.ArrayList<>();
        new SwitchRunnable(11, new components.DeferredProvider(given -> got.add(given.get()), components.DeferredProvider.EMPTY), value).run();
        assertEquals(java.util.List.of("ready"), got);
        components.DeferredProvider unwatched = new components.DeferredProvider(null, components.DeferredProvider.EMPTY);
        new SwitchRunnable(11, unwatched, value).run();
        assertEquals("ready", unwatched.get());
    }
}
