/*
 * Opens the Activity tab and finds the list row that shows "Disarmed". It taps that row's favorite
 * image, which opens a popup menu, and picks the Favorite item by its title. It then polls the
 * test server until its home's first event is marked. pick and find are static and not private,
 * for use by other tests: pick searches the latest popup's list and find searches a view tree.
 */
package com.caldeto.tc2.events.adapter;

import testsupport.Tap;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static com.caldeto.tc2.scenes.view.ScenesJobTest.state;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.SignedIn;

/** An event of the Activity tab is made a favorite from its row's menu. */
@RunWith(RobolectricTestRunner.class)
public class EventFavoriteJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /** Picks the item of that title in the latest (AppCompat) popup menu. */
    public static void pick(String title) {
        // The popup is the latest one the application's shadow recorded; find takes the first
        // visible ListView inside its content.
        android.widget.ListView list = find(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                android.widget.ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by their string form, so the title must equal what the item's
            // toString gives.
            if (String.valueOf(list.getAdapter().getItem(i)).equals(title)) {
                // The first matching item is tapped and the search stops there.
                Tap.tapRow(list, i);
                return;
            }
        }
        // Fails the test when no item has that title.
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void favoriteFromTheRowMenu() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.activity));
        SignedIn.waitFor(() -> shows(tab.getView(), "Disarmed"));
        RecyclerView list = find(tab.getView(), RecyclerView.class);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The loop does not stop at a match, so the last visible row that shows "Disarmed" is
            // the one tapped.
            if (shows(list.getChildAt(i), "Disarmed")) row = list.getChildAt(i);
        }
        Tap.tap(row.findViewById(R.id.event_fav_image));

        pick(dashboard.getString(R.string.favorite));
        Object event = ((List<?>) state(state(app.server, "home"), "events")).get(0);
        assertTrue(SignedIn.waitFor(() -> {
            // Polled until the server's copy of the event reports it marked.
            try { return (boolean) state(event, "marked"); } catch (Exception e) { throw new AssertionError(e); }
        }));
    }

    /**
     * Searches depth first, parent before children, and returns the first view of that type that
     * is itself VISIBLE. A hidden match is skipped, but its children are still searched. Returns
     * null when nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        // The instanceof test in the loop condition ends the search at a view with no children.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
