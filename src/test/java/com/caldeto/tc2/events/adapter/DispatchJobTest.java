/*
 * Tests the Dispatch tab and its sticky headers. Reflection turns on the flags that list the
 * account's second location and give it dispatch events, and the user switches to "Lake House".
 * Only then does the dashboard list a Dispatch tab, whose fragment shows the log with 24-hour
 * times and dated day headers. A second test lets the log arrive while the dashboard is paused and
 * stopped, and checks it shows after resuming with no exception and no loader left. A third builds
 * a bare list and checks that the header decoration reserves each group's own header height,
 * including after a data change.
 */
package com.caldeto.tc2.events.adapter;

import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsJobTest;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.locationselection.LocationSwitchJobTest;
import app.sticky.HeaderAdapter;
import app.sticky.StickyHeaderBuilder;
import app.tabs.TabPagerAdapter;
import testsupport.SignedIn;

/** With the dealer's dispatch-events service the Dispatch tab lists the dispatch log. */
@RunWith(RobolectricTestRunner.class)
public class DispatchJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    /**
     * Looks the field up with getDeclaredField, so it must be declared by the object's own class,
     * not inherited; a missing name throws NoSuchFieldException. setAccessible lets private flags
     * be written, and the value set is always true.
     */
    static void set(Object of, String flag) throws Exception {
        java.lang.reflect.Field field = of.getClass().getDeclaredField(flag);
        field.setAccessible(true);
        field.set(of, true);
    }

    /** The dashboard at the location with the dealer's dispatch-events service, with its Dispatch tab listed. */
    private DashboardActivity atTheDispatchLocation() throws Exception {
        // The account's other location has the dealer's dispatch-events service; the user switches to it.
        Object home = com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home");
        set(home, "secondListed");
        set(com.caldeto.tc2.scenes.view.ScenesJobTest.state(home, "second"), "dispatchEvents");
        DashboardActivity dashboard = app.dashboard();
        // Switches to the second location, the one whose flag was just set.
        LocationSwitchJobTest.switchTo(dashboard, "Lake House");
        String title = dashboard.getString(R.string.dispatch);
        // The tab list is rebuilt only after the switch is handled, so the test waits for the
        // title rather than reading it at once.
        assertTrue(SignedIn.waitFor(() -> ((TabPagerAdapter) dashboard.mainFragment.viewPager.getAdapter()).titles.contains(title)));
        return dashboard;
    }

    @Test
    public void dispatchTabListsTheDispatchLog() throws Exception {
        DashboardActivity dashboard = atTheDispatchLocation();
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.dispatch));
        assertTrue(tab instanceof DispatchEventsTabFragment);
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Police dispatched")));
        // Its row shows the time of day (24-hour), and its day's header the date.
        androidx.recyclerview.widget.RecyclerView list = ((DispatchEventsTabFragment) tab).getRecyclerView();
        assertTrue(ActivityTabJobTest.timeOf(list, "Police dispatched").matches("\\d\\d:\\d\\d"));
        // The last decoration added is taken to be the sticky header one; its cache yields the
        // header view for the first visible row's holder.
        android.view.View header = ((app.sticky.StickyHeaderDecoration) list.getItemDecorationAt(list.getItemDecorationCount() - 1)).cache
                .getHeaderView(list.getChildViewHolder(list.getChildAt(0)));
        // The date must be a two-digit day, a three-letter word and a four-digit year, separated
        // by single spaces.
        assertTrue(((android.widget.TextView) header.findViewById(R.id.title)).getText().toString().matches("\\d\\d \\w{3} \\d{4}"));
    }

    /** The app goes to the background while the tab's "Loading" is up and the log arrives there: back in front the tab lists it. */
    @Test
    public void dispatchTabListsTheLogThatArrivedInTheBackground() throws Exception {
        DashboardActivity dashboard = atTheDispatchLocation();
        // The first controller kept by the app is the one behind this dashboard, and drives its
        // lifecycle below.
        ActivityController<DashboardActivity> controller = app.dashboards.get(0);
        // The tab asks for the log and shows its loader; the app goes to the background before the log arrives.
        TabPagerAdapter pages = (TabPagerAdapter) dashboard.mainFragment.viewPager.getAdapter();
        int index = pages.titles.indexOf(dashboard.getString(R.string.dispatch));
        // Tapped by hand instead of through openTab, which would wait for the page's view and so
        // let the log arrive before the pause.
        testsupport.Tap.tap(dashboard.mainFragment.tabLayout.getTabAt(index).view);
        Fragment tab = pages.fragments.get(index);
        // Paused right after the tap, while the log request is still out and the loading dialog is
        // up.
        controller.pause();
        String loading = dashboard.getString(R.string.loading);
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), loading));
        // Stopping and waiting for the log must raise no uncaught exception; an empty list prints
        // as "[]".
        assertEquals("uncaught exceptions", "[]", SignedIn.uncaughtWhile(controller::stop, () -> shows(tab.getView(), "Police dispatched")));
        controller.start().resume();
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Police dispatched")));
        // After resuming, the loading dialog from before the pause must be gone.
        assertTrue("no loader", UnicornSettingsJobTest.noLoader(dashboard));
    }

    /** Each group's header reserves its own height above the group, also after the list's data changes. */
    @Test
    public void eachHeaderReservesItsOwnHeight() {
        // Indexed by header id: slot 0 is unused, group 1's header is 10 tall and group 2's is 20.
        int[] heights = {0, 10, 20};
        RecyclerView list = new RecyclerView(org.robolectric.RuntimeEnvironment.getApplication());
        LinearLayoutManager rowsLayout = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(rowsLayout);
        StickyHeaderBuilder builder = new StickyHeaderBuilder();
        builder.recyclerView = list;
        builder.adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
                View row = new View(parent.getContext());
                // Rows are 5 tall, so all four rows and both headers (4 × 5 + 10 + 20 = 50) fit in
                // the 200-pixel list and are all laid out.
                row.setMinimumHeight(5);
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() {
                return 4;
            }
        };
        builder.headerAdapter = new HeaderAdapter<RecyclerView.ViewHolder>() {
            public long getHeaderId(int index) {
                return index / 2 + 1; // rows 0-1 in group 1, rows 2-3 in group 2
            }
            public RecyclerView.ViewHolder onCreateHeaderViewHolder(RecyclerView parent) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }
            public void bindHeaderData(RecyclerView.ViewHolder holder, int index) {
                // index / 2 + 1 is the same as the header id, so each header takes its group's
                // height from the array.
                holder.itemView.setMinimumHeight(heights[index / 2 + 1]);
            }
        };
        list.setAdapter(builder.adapter);
        list.addItemDecoration(builder.build());
        Runnable layOut = () -> {
            // The list has no window, so it is measured and laid out at an exact 100 × 200 by
            // hand; without this it would have no children to check.
            list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 100, 200);
        };
        layOut.run();
        // Only the first row of each group carries its header: row 0 opens group 1 and gets 10,
        // and row 2 opens group 2 and gets 20.
        assertEquals(10, rowsLayout.getTopDecorationHeight(list.getChildAt(0)));
        assertEquals(20, rowsLayout.getTopDecorationHeight(list.getChildAt(2)));
        // Raising group 2's height to 30 and relaying out after notifyDataSetChanged must give 30,
        // so a height is not kept past a data change.
        heights[2] = 30;
        builder.adapter.notifyDataSetChanged();
        layOut.run();
        assertEquals(30, rowsLayout.getTopDecorationHeight(list.getChildAt(2)));
    }
}
