/*
 * Covers several screens reached from sign-in, the drawer, Settings and About, each built by
 * Robolectric from the intent the previous screen started. served fetches an address over HTTP to
 * see what the test server returns. network flips the active network's validated capability and
 * then calls ConnectivityUtils so the app notices. The three location tests share one path:
 * allowOnTheExplanation reaches the explanation screen and taps Allow, then answer, or allowEach
 * repeating it, plays the system's reply to each permission request. The tests then read the
 * result the screen finishes with.
 */
package com.caldeto.tc2.core.webview.view;

import testsupport.Tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;
import android.widget.ListView;

import com.caldeto.tc2.core.utils.ConnectivityUtils;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.NoInternetActivity;
import com.caldeto.tc2.core.view.ProblemSigningInActivity;
import com.caldeto.tc2.core.view.alexa.AlexaIntegrationActivity;
import com.caldeto.tc2.about.AboutActivity;
import com.caldeto.tc2.core.permission.view.ExplainLocationPermissionActivity;
import com.caldeto.tc2.geofence.view.GeoFencingActivity;
import com.caldeto.tc2.login.view.LoginActivity;
import com.caldeto.tc2.settings.view.SettingsActivity;
import com.northstar.connect.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.session.CommonCache;
import session.SessionManager;
import testsupport.SignedIn;

/**
 * Help pages; the sign-in FAQ opens in the app's web view when no help SDK is set up, and
 * the dashboard drawer's live chat opens the chat page there; Settings' Alexa row opens the Alexa
 * skill page; geofencing without location access first explains it, then asks for it. A network lost for 5 s opens the
 * no-internet screen, which closes once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesJobTest {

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
    public void signInFaqOpensTheHelpPage() {
        LoginActivity login = app.loginScreen().get();
        Tap.tap(login.findViewById(R.id.problem_signing_in));

        ProblemSigningInActivity help = Robolectric.buildActivity(ProblemSigningInActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        Tap.tap(help.findViewById(R.id.btn_signin_faq));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webview_layout);
        // Only part of the address is checked: it must contain help-center.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("help-center"));
    }

    @Test
    public void drawerLiveChatOpensTheChatPage() {
        DashboardActivity dashboard = app.dashboard();
        WebViewActivity chat = SignedIn.fromDrawer(dashboard, R.id.live_chat, WebViewActivity.class);
        WebView web = chat.findViewById(R.id.webview_layout);
        // The chat address is the harness's server URL plus livechat, and the page served there
        // must mention livechat too.
        assertEquals(app.url + "livechat", shadowOf(web).getLastLoadedUrl());
        assertTrue(served(shadowOf(web).getLastLoadedUrl()).contains("livechat"));
    }

    /** The page the server serves at the address (what the web view shows), or its error status. */
    public static String served(String url) {
        try {
            java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            // A 200 response gives the body decoded as UTF-8. Any other status gives text such as
            // HTTP 404, so a caller's contains check fails instead of matching an error page.
            return page.getResponseCode() == 200 ? new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                    : "HTTP " + page.getResponseCode();
        } catch (java.io.IOException e) {
            // Wrapped so callers need not declare IOException and the test fails with the cause
            // attached.
            throw new AssertionError(e);
        }
    }

    /**
     * Edits the validated capability of the screen's active network through the shadow and writes
     * the capabilities back. It then calls ConnectivityUtils.setConnectivity with that screen, so
     * the app reads the changed state.
     */
    private static void network(android.app.Activity screen, boolean up) {
        ConnectivityManager connectivity = screen.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        if (up) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            shadowOf(capabilities).removeCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        ConnectivityUtils.setConnectivity(screen);
    }

    @Test
    public void lostNetworkOpensTheNoInternetScreenUntilItIsBack() {
        DashboardActivity dashboard = app.dashboard();
        // Emptying the queue first means the peek below can see only what the lost network starts.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // Screens the dashboard opened on its own (coach marks, walkthrough).
        }
        network(dashboard, false);
        // peek leaves the intent queued, so it can still be taken when the no-internet screen is
        // built.
        assertTrue(SignedIn.waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null && NoInternetActivity.class
                .getName().equals(shadowOf(dashboard).peekNextStartedActivity().getComponent().getClassName())));
        NoInternetActivity offline = Robolectric.buildActivity(NoInternetActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // The network is restored from the offline screen itself, which must then finish.
        network(offline, true);
        assertTrue(SignedIn.waitFor(offline::isFinishing));
    }

    @Test
    public void settingsAlexaOpensTheSkillPage() {
        // The location offers the Alexa integration.
        SettingsActivity settings = SignedIn.fromDrawer(app.dashboard(), R.id.settings, SettingsActivity.class);
        // The rows fill in after the screen starts, so they are waited for before one is tapped.
        assertTrue(SignedIn.waitFor(() -> ((ListView) settings.findViewById(R.id.settings_list)).getCount() > 0));
        // The Alexa row's index comes from SessionManager instead of a fixed position.
        Tap.tapRow(settings.findViewById(R.id.settings_list), SessionManager.mAlexaPosition);
        android.content.Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AlexaIntegrationActivity.class.getName(), next.getComponent().getClassName());
        AlexaIntegrationActivity alexa = Robolectric.buildActivity(AlexaIntegrationActivity.class, next).setup().get();
        WebView web = alexa.findViewById(R.id.alexa_integration_web_view);
        // The full skill page address is compared exactly.
        assertEquals("https://www.amazon.com/dp/B07B8PPVHH", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void geofencingExplainsThenAsksForLocationAccess() {
        ExplainLocationPermissionActivity explain = allowOnTheExplanation();
        // Each request is answered with allow until the screen finishes.
        allowEach(explain);
        assertTrue(explain.isFinishing());
        // All granted: the screen reports RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(explain).getResultCode());
    }

    @Test
    public void deniedLocationAccessIsReportedAsCanceled() {
        ExplainLocationPermissionActivity explain = allowOnTheExplanation();
        // The user denies the first permission asked for.
        answer(explain, false);
        assertTrue(explain.isFinishing());
        // One denial is enough for the screen to finish with RESULT_CANCELED.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(explain).getResultCode());
    }

    @Test
    public void allowedLocationAccessIsReportedAsGrantResults() {
        ExplainLocationPermissionActivity explain = allowOnTheExplanation();
        allowEach(explain);
        assertTrue(explain.isFinishing());
        // The screens that asked read the grant results as an int array, one per permission.
        android.content.Intent result = shadowOf(explain).getResultIntent();
        int[] granted = result.getIntArrayExtra("extra_grant_result");
        // One grant result per requested permission, so the lengths of the two extras must match.
        assertTrue(granted != null && granted.length == result.getStringArrayExtra("extra_permission_list").length);
        for (int grant : granted) {
            assertEquals(android.content.pm.PackageManager.PERMISSION_GRANTED, grant);
        }
    }

    /** About's What's new opens geofencing, which without location access first explains it; the user taps Allow there. */
    private ExplainLocationPermissionActivity allowOnTheExplanation() {
        AboutActivity about = SignedIn.fromDrawer(app.dashboard(), R.id.about, AboutActivity.class);
        // The What's new row is waited for before it is tapped.
        assertTrue(SignedIn.waitFor(() -> about.findViewById(R.id.whats_new_layout) != null));
        Tap.tap(about.findViewById(R.id.whats_new_layout));

        GeoFencingActivity geo = Robolectric.buildActivity(GeoFencingActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        // Polls until the geofencing screen has started the explanation screen, since it lacks
        // location access.
        assertTrue(SignedIn.waitFor(() -> com.caldeto.tc2.login.view.WhatsNewJobTest.started(geo, ExplainLocationPermissionActivity.class)));
        ExplainLocationPermissionActivity explain = Robolectric.buildActivity(ExplainLocationPermissionActivity.class,
                shadowOf(geo).getNextStartedActivity()).setup().get();
        // Allow leads the screen to request permissions, which answer then finds through
        // getLastRequestedPermission.
        Tap.tap(explain.findViewById(R.id.location_permission_allow_button));
        return explain;
    }

    /** The user allows each permission asked for, one request at a time. */
    private static void allowEach(ExplainLocationPermissionActivity explain) {
        // At most five rounds, stopping as soon as the screen finishes. The cap ends the loop if
        // the screen keeps asking, and the caller's isFinishing check then fails.
        for (int i = 0; i < 5 && !explain.isFinishing(); i++) {
            answer(explain, true);
        }
    }

    /** The system answers the last permission request, all allowed or all denied, as it does on a device. */
    private static void answer(ExplainLocationPermissionActivity explain, boolean allowed) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(explain).getLastRequestedPermission();
        // The array starts as all zeros, which equals PackageManager.PERMISSION_GRANTED, so the
        // allowed branch needs only the grants below. For example, two permissions denied become
        // {-1, -1}, PERMISSION_DENIED in each slot.
        int[] results = new int[asked.requestedPermissions.length];
        if (allowed) {
            // Granting on the application shadow makes later permission checks agree with the
            // reply.
            shadowOf(explain.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        // The extras use the platform's keys for permission names and results, the form the
        // dispatch call reads.
        android.content.Intent answer = new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Activity's dispatchRequestPermissionsResult is not public, so it is called by
        // reflection. It is the path the platform uses to deliver a reply, so the screen's own
        // result handling runs with the request code it sent.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, explain, "dispatchRequestPermissionsResult",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent.class, answer));
    }
}
