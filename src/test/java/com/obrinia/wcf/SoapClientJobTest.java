/*
 * Signs in through the app's own sign-in screen, then calls four SOAP operations on the client the
 * app holds and checks the decoded result models. Each test gets a fresh SignedIn from the @Before
 * method, which the @After method closes. signIn is public and static so other tests can share it.
 */
package com.obrinia.wcf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.AppHelper;
import app.session.CommonCache;
import config.ServerEnvironment;
import com.caldeto.tc2.login.view.LoginActivity;

import java.util.Objects;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import session.SessionManager;
import testsupport.SignedIn;

/** The app's SOAP client round-trips with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SoapClientJobTest {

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
     * Signs in as the server's user and waits until the sign-in screen opens the next screen with a
     * new session. The environment is applied first as the environment switcher applies it (the
     * app reads it once a process; the tests share one).
     */
    public static void signIn(SignedIn app) {
        CommonCache.getInstance().clearCache();
        ServerEnvironment.notifyEnvironmentChanged(1008, RuntimeEnvironment.getApplication());
        // The session id held before sign-in is kept so that the wait below can end only once
        // sign-in has stored a different one.
        String before = CommonCache.getInstance().sessionId;
        LoginActivity login = app.loginScreen().get();
        SignedIn.signIn(login, "demo", "Demo1234!");
        // Both conditions are needed because a started next screen alone would not show that a new
        // session id reached the cache.
        assertTrue(SignedIn.waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null
                && !Objects.equals(before, CommonCache.getInstance().sessionId)));
    }

    @Test
    public void operationsRoundTripIntoResultModels() throws Exception {
        signIn(app);
        // The client is the one the app holds, not one built here, so the URL check shows where
        // the app itself points it.
        svcTC2APISoap soap = AppHelper.soapClient;
        assertEquals(app.url + "TC2API/TC2.asmx", soap.url);
        // This session id, read after sign-in, is passed to every call below.
        String session = CommonCache.getInstance().sessionId;

        // ResultCode 0 is the success value this test expects, and the counts and names checked
        // come from the server's replies.
        PanelMetadataAndStatusResultsEx_V1 panel = soap.GetPanelMetaDataAndFullStatusEx_V1(session,
                SessionManager.getCurrentLocationId(), 1, 0L, 1);
        assertEquals(Integer.valueOf(0), panel.ResultCode);
        assertEquals(2, panel.PanelMetadataAndStatus.Partitions.size());
        assertEquals("Front Door", panel.PanelMetadataAndStatus.Zones.get(0).ZoneDescription);

        GetZonesListInStateExResult zones = soap.GetZonesListInStateEx(session, SessionManager.getLocationId(), 1, 0);
        assertEquals(4, zones.ZoneStatus.Zones.size());
        assertEquals(Integer.valueOf(64), zones.ZoneStatus.Zones.get(2).ZoneStatus);

        soap.SendKey(session, SessionManager.getLocationId(), 1L, "1");
        // The first SendKey's reply is ignored; the second reply's ResultData shows the keys build
        // up across calls: "1" then "2" gives "12".
        assertEquals("Keypad: 12", soap.SendKey(session, SessionManager.getLocationId(), 1L, "2").ResultData);

        assertEquals("Front Porch", soap.GetCameraIOState("00:11:22:33:44:01", session).CameraName);
    }
}
