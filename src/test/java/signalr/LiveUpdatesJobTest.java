package signalr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.analytics.AppHelper;
import app.session.CommonCache;
import callback2.ResponseCallback;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.EventsBroadcaster;
import com.caldeto.tc2.home.data.model.response.PanelStatusResponse;
import com.obrinia.wcf.ArrayOfInt;
import com.obrinia.wcf.SoapClientJobTest;
import com.caldeto.tc2.core.utils.DispatcherType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionManager;

import testsupport.SignedIn;

/**
 * Issue "the server client", job 3: after sign-in the app listens on the server's hub; a partition
 * armed on the server (here by another SOAP client of the account) reaches the app's listeners of
 * "PartitionStatus".
 */
@RunWith(RobolectricTestRunner.class)
public class LiveUpdatesJobTest {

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
    public void partitionArmedOnTheServerReachesTheListeners() throws Exception {
        Object before = SignalRClient.instance.hubConnection;
        SoapClientJobTest.signIn(app);
        assertTrue(SignedIn.waitFor(() -> SignalRClient.instance.hubConnection != before && SignalRClient.instance.isConnected()));
        List<BaseResponseModel> received = new CopyOnWriteArrayList<>();
        EventsBroadcaster.INSTANCE.startCallJob("PartitionStatus", DispatcherType.IO, new ResponseCallback() {
            public void onLoadingStarted() { }
            public void onLoadingFinished() { }
            public void onUpdateRequired() { }
            public void onResponse2(BaseResponseModel response) {
                received.add(response);
            }
        });
        ArrayOfInt partitions = new ArrayOfInt();
        partitions.add(1);
        AppHelper.soapClient.ArmSecuritySystemPartitions(CommonCache.getInstance().sessionId,
                SessionManager.getLocationId(), 1001L, 1, -1, partitions);

        assertTrue(SignedIn.waitFor(() -> !received.isEmpty()));
        PanelStatusResponse status = (PanelStatusResponse) received.get(0);
        assertEquals(Integer.valueOf(1), status.partitions.get(0).getPartitionId());
        assertEquals(Integer.valueOf(10203), status.partitions.get(0).getArmingState());
    }
}
