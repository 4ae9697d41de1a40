package com.caldeto.tc2.about;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.CommonCache;
import testsupport.SignedIn;

/** Job 10: About from the dashboard's drawer shows the server's service version. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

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
    public void drawerAboutShowsTheServiceVersion() {
        DashboardActivity dashboard = app.dashboard();
        AboutActivity about = SignedIn.fromDrawer(dashboard, R.id.about, AboutActivity.class);
        TextView version = about.findViewById(R.id.api_version_name);
        assertTrue(SignedIn.waitFor(() -> version.getText().toString().equals("6.47.3.standin")));
    }
}
