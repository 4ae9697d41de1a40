package com.caldeto.tc2.events.filter.view;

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

import testsupport.SignedIn;

/** Part D, job 2: the Activity tab's favorites filter asks the server for favorite events only. */
@RunWith(RobolectricTestRunner.class)
public class EventFiltersJobTest {

    private SignedIn app;

    @Before
    public void start() throws Exception {
        app = new SignedIn();
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void favoritesStarShowsOnlyFavorites() throws Exception {
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.activity));
        SignedIn.waitFor(() -> shows(tab.getView(), "Disarmed"));
        tab.getView().findViewById(R.id.header_fav_icon).performClick();
        String none = dashboard.getString(R.string.msg_the_search_filter);
        assertTrue(SignedIn.waitFor(() -> shows(tab.getView(), none) && !shows(tab.getView(), "Installer")));
    }
}
