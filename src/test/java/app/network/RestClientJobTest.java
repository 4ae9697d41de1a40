package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.config2.ApiRequestDispatcher;
import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.location.GetLocationRequest;
import com.obrinia.wcf.SoapClientJobTest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import location.RequestHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionManager;
import testsupport.SignedIn;

/**
 * A REST request goes through SubscriptionManager and its
 * dispatcher, ApiServiceFactory's client adds the authorization header; a stale token draws a 401,
 * the authenticator gets a new token, the call goes through and its reply reaches the callback.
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
    public void staleTokenIsRefreshedOn401() {
        SoapClientJobTest.signIn(app);
        CommonCache.getInstance().auth = "bearer stale";
        List<Object> replies = send(new GetLocationRequest(SessionManager.getLocationId()), ApiRequestDispatcher.getInstance());

        assertTrue(SignedIn.waitFor(() -> !replies.isEmpty()));
        assertEquals(11, ((BaseResponseModel) replies.get(0)).getApiKey());
        assertNotEquals("bearer stale", CommonCache.getInstance().auth);
    }

    /** Hands the request to the subscription manager as a screen does; the list gets its one reply, error or failure. */
    public static List<Object> send(BaseRequestModel request, RequestHandler handler) {
        List<Object> replies = new CopyOnWriteArrayList<>();
        SubscriptionManager.INSTANCE.makeRequest(request, handler, new SubscriptionCallback() {
            public void onCompleted(BaseResponseModel response) {
                replies.add(response);
            }

            public boolean onError2(int apiKey, Exception exception) {
                return replies.add(exception);
            }

            public void onApiFailed(int apiKey, ApiFailedException failure) {
                replies.add(failure);
            }
        });
        return replies;
    }
}
