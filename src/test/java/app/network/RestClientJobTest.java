package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.response.location.LocationInfoRestResponse;
import com.caldeto.tc2.network.location.ILocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import session.SessionManager;
import com.obrinia.wcf.SoapClientJobTest;
import testsupport.SignedIn;

/**
 * Issue "the server client", job 2: REST calls through ApiServiceFactory carry the authorization
 * header; a stale token draws a 401, the authenticator gets a new token and the call goes through.
 */
@RunWith(RobolectricTestRunner.class)
public class RestClientJobTest {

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
    public void staleTokenIsRefreshedOn401() throws Exception {
        SoapClientJobTest.signIn(app);
        CommonCache.getInstance().auth = "bearer stale";

        Response<LocationInfoRestResponse> reply = ApiServiceFactory.createService(ILocationManager.class)
                .getLocation(SessionManager.getLocationId()).execute();

        assertEquals(200, reply.code());
        assertEquals("Home", reply.body().location.getLocationName());
        assertNotEquals("bearer stale", CommonCache.getInstance().auth);
    }
}
