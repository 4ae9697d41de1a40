package com.caldeto.tc2.events.adapter;

import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.shows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.locationselection.LocationSwitchJobTest;
import app.tabs.TabPagerAdapter;
import testsupport.SignedIn;

/** Part D, job 4: with the dealer's dispatch-events service the Dispatch tab lists the dispatch log. */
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

    static void set(Object of, String flag) throws Exception {
        java.lang.reflect.Field field = of.getClass().getDeclaredField(flag);
        field.setAccessible(true);
        field.set(of, true);
    }

    @Test
    public void dispatchTabListsTheDispatchLog() throws Exception {
        // The account's other location has the dealer's dispatch-events service; the user switches to it.
        Object home = com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home");
        set(home, "secondListed");
        set(com.caldeto.tc2.scenes.view.ScenesJobTest.state(home, "second"), "dispatchEvents");
        DashboardActivity dashboard = app.dashboard();
        LocationSwitchJobTest.switchTo(dashboard, "Lake House");
        String title = dashboard.getString(R.string.dispatch);
        assertTrue(SignedIn.waitFor(() -> ((TabPagerAdapter) dashboard.mainFragment.viewPager.getAdapter()).titles.contains(title)));
        Fragment tab = openTab(dashboard, title);
        assertTrue(tab instanceof DispatchEventsTabFragment);
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), "Police dispatched")));
        // Its row shows the time of day (24-hour), and its day's header the date.
        androidx.recyclerview.widget.RecyclerView list = ((DispatchEventsTabFragment) tab).getRecyclerView();
        assertTrue(ActivityTabJobTest.timeOf(list, "Police dispatched").matches("\\d\\d:\\d\\d"));
        android.view.View header = ((app.sticky.StickyHeaderDecoration) list.getItemDecorationAt(list.getItemDecorationCount() - 1)).cache
                .getHeaderView(list.getChildViewHolder(list.getChildAt(0)));
        assertTrue(((android.widget.TextView) header.findViewById(R.id.title)).getText().toString().matches("\\d\\d \\w{3} \\d{4}"));
    }
}
