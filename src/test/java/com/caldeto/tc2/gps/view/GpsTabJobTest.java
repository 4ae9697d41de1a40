/*
 * Checks the dashboard's GPS tab under Robolectric against the signed-in test server. Each test
 * sets the home location's private gps flag by reflection before the dashboard is built, opens the
 * tab by its label and reads its WebView. One test checks the URL the page loads. The other
 * replays the page's file-chooser request and a cancelled chooser result through the activity,
 * then checks what the page's callback received.
 */
package com.caldeto.tc2.gps.view;

import static com.caldeto.tc2.events.adapter.ActivityTabJobTest.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.caldeto.tc2.core.view.DashboardActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import testsupport.SignedIn;

/** The GPS tab opens the tracking page of the app's server. */
@RunWith(RobolectricTestRunner.class)
public class GpsTabJobTest {

    private SignedIn app;

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void gpsTabLoadsTheTrackingPage() throws Exception {
        app = new SignedIn();
        // The location offers GPS tracking.
        java.lang.reflect.Field gps = app.server.getClass().getDeclaredField("home").getType().getDeclaredField("gps");
        gps.setAccessible(true);
        // The field is found on the declared type of the server's home field and set on the object
        // ScenesJobTest.state returns for "home"; it is set before dashboard() so the dashboard's
        // first read already sees GPS offered.
        gps.set(com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home"), true);
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.gps));
        WebView page = tab.getView().findViewById(R.id.gps_webview);
        // The expected URL is the server's base URL with html5/gps appended; the shadow reports
        // the last URL passed to the WebView.
        assertEquals(app.url + "html5/gps", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /** The page's file input opens the image chooser; the user backs out of it, and the page is told no file was chosen. */
    @Test
    public void cancellingTheImageChooserAnswersThePage() throws Exception {
        app = new SignedIn();
        java.lang.reflect.Field gps = app.server.getClass().getDeclaredField("home").getType().getDeclaredField("gps");
        gps.setAccessible(true);
        gps.set(com.caldeto.tc2.scenes.view.ScenesJobTest.state(app.server, "home"), true);
        // Granted before the dashboard starts, because the test then takes the next activity
        // started for result as the image chooser.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DashboardActivity dashboard = app.dashboard();
        Fragment tab = openTab(dashboard, dashboard.getString(R.string.gps));
        WebView page = tab.getView().findViewById(R.id.gps_webview);
        // The page's file input is tapped: the WebView asks its chrome client for a file.
        List<Uri[]> answers = new ArrayList<>();
        // The callback is answers::add, so every value the chrome client hands back is recorded;
        // the FileChooserParams argument is null.
        Shadows.shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(dashboard).getNextStartedActivityForResult();
        // The cancel is delivered for the chooser's own intent, so it reaches the request the
        // dashboard made; no result data is given.
        Shadows.shadowOf(dashboard).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        // Exactly one answer must arrive, and on cancel it is null rather than an empty array.
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
