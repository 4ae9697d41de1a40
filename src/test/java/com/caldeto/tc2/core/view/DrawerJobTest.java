package com.caldeto.tc2.core.view;

import static org.junit.Assert.assertTrue;

import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Supplier;

import app.tabs.TabPagerAdapter;
import testsupport.SignedIn;
import testsupport.Tap;

/** Each feature item of the dashboard's drawer opens its tab. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobTest {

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
    public void eachDrawerItemOpensItsTab() throws Exception {
        Object home = com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home");
        java.lang.reflect.Field gps = home.getClass().getDeclaredField("gps");
        gps.setAccessible(true);
        gps.set(home, true);
        // A location with the video service but no cameras yet: a partner camera's settings that come
        // after the Cameras page is left throw (CameraListPresenter.onPartnerSettingsLoaded reads the
        // page's view, gone by then), which is no part of the drawer.
        standin.CameraState.noCameras(app.server, java.util.Map.of("home.dt.unicorn", 1));
        DashboardActivity dashboard = app.dashboard();
        MainFragment main = dashboard.mainFragment;
        Supplier<List<String>> titles = () -> ((TabPagerAdapter) main.viewPager.getAdapter()).titles;
        assertTrue(SignedIn.waitFor(() -> titles.get().contains(dashboard.getString(R.string.gps))
                && titles.get().contains(dashboard.getString(R.string.scenes))));
        int[][] itemAndTab = {{R.id.events, R.string.activity}, {R.id.automation, R.string.devices}, {R.id.video, R.string.cameras},
                {R.id.smart_scenes, R.string.scenes}, {R.id.gps, R.string.gps}, {R.id.home, R.string.home}};
        for (int[] pair : itemAndTab) {
            Tap.tap(dashboard.getNavigationView().getMenu(), pair[0]);
            String tab = dashboard.getString(pair[1]);
            assertTrue(tab, SignedIn.waitFor(() -> tab.equals(titles.get().get(main.viewPager.getCurrentItem()))));
        }
    }
}
