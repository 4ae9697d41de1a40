/*
 * Sends panel requests. Sync status, location sync, logout, connection status, security status and
 * filtered zone lists use services from ApiServiceFactory whose calls are enqueued with a
 * RetryingCallback subclass. Panel metadata and zone lists run as NetworkCoroutine tasks. Most
 * methods cast the BaseRequestModel to the concrete type they need, so passing another type throws
 * ClassCastException. A CacheClearedException from service creation is only logged, and in that
 * case the caller's callback is not invoked.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.location.ConnectionStatusRequest;
import com.caldeto.tc2.core.data.model.request.location.LocationSyncStatusRequest;
import com.caldeto.tc2.core.data.model.request.location.SyncLocationInfoRequest;
import com.caldeto.tc2.core.data.model.request.sensors.FilterSensorListRequest;
import com.caldeto.tc2.network.panel.IPanelRestManager;
import com.caldeto.tc2.network.sensor.IFilterSensorManager;

import app.analytics.AppHelper;
import app.cache.error.CacheClearedException;
import app.home.callbacks.PublishCallback;
import app.locations.EventListRequest;
import logging.Logger2;
import app.network.ApiServiceFactory;
import app.network.NetworkCoroutine;
import app.request2.LogoutRequest2;
import app.request2.SessionRequest;
import app.video.callback.ResultCallback;


public final class PanelRequestHandler extends AppHelper implements ResponseHandler {
    public static final int DEFAULT_CODE = 0;

    public PanelRequestHandler() {
        super(0);
    }

    /**
     * The sync status call of the sign-in flow (LoginSessionCallback, SessionDetailsReceivedCallback): the
     * same request as syncLocationStatus.
     */
    public static void getSyncData(ResultCallback callback, LocationSyncStatusRequest request) {
        syncLocationStatus(callback, request);
    }

    /** The names the app's request dispatcher calls these by (keys 6 and 7). */
    public static void initiateLocationStatus(ResultCallback callback, LocationSyncStatusRequest request) {
        getSyncData(callback, request);
    }

    /**
     * request must be a SyncLocationInfoRequest, because syncSecurityPanelAndAutomation casts it.
     */
    public static void initiateLocationSync(ResultCallback callback, BaseRequestModel request) {
        syncSecurityPanelAndAutomation(callback, request);
    }

    /** Signs the session out on the server (key 15); the outcome goes to callback. */
    public static void requestLogout(ResultCallback callback, LogoutRequest2 request) {
        Logger2.info("p", "Enter logout");
        try {
            // createService throws CacheClearedException without declaring it
            if (false) {
                throw (CacheClearedException) null;
            }
            com.caldeto.tc2.network.login.ILoginRestManager manager =
                    ApiServiceFactory.createService(com.caldeto.tc2.network.login.ILoginRestManager.class);
            // Logout sends a fresh login LogoutRequest. Only the retry count comes from the passed
            // request, and the retry array is empty.
            manager.postLogout().enqueue(new app.auth3.LogoutCallback(request.getmNumberOfRetries(), new int[0],
                    callback, new com.caldeto.tc2.core.data.model.request.login.LogoutRequest()));
            Logger2.info("p", "Exit logout");
        } catch (CacheClearedException e) {
            Logger2.error("p", "CacheClearedException");
        }
    }

    /**
     * request must be a LogoutRequest2. Its retry count goes to NetworkCoroutine, and
     * request.isSerial() is passed to execute.
     */
    public static void getPanelMetaDataAndFullStatusEx(ResultCallback callback, BaseRequestModel request) {
        Logger2.info("p", "Enter getPanelMetaDataAndFullStatusEx");
        LogoutRequest2 statusRequest = (LogoutRequest2) request;
        new NetworkCoroutine(statusRequest.getmNumberOfRetries(), new PanelStatusTask(statusRequest, callback, request)).execute(request.isSerial());
        Logger2.info("p", "Exit getPanelMetaDataAndFullStatusEx");
    }    public static void getZonesListInStateEx(ResultCallback callback, BaseRequestModel request) {
        // request must be a SessionRequest; ZonesListTask makes the SOAP call and reports through
        // callback.
        Logger2.info("p", "Enter getZonesListInStateEx");
        SessionRequest zonesRequest = (SessionRequest) request;
        new NetworkCoroutine(zonesRequest.getmNumberOfRetries(), new ZonesListTask(zonesRequest, callback, request)).execute(request.isSerial());
        Logger2.info("p", "Exit getZonesListInStateEx");
    }    public static void syncLocationStatus(ResultCallback callback, BaseRequestModel request) {
        // Asks for the panel status of the request's location; SyncLocationStatusCallback receives
        // the retry count and the original request for error reporting.
        Logger2.debug("p", "Enter  syncLocationStatus");
        LocationSyncStatusRequest locationSyncStatusRequest = (LocationSyncStatusRequest) request;
        try {
            // createService throws CacheClearedException without declaring it
            if (false) {
                throw (CacheClearedException) null;
            }
            ApiServiceFactory.createService(IPanelRestManager.class).getPanelStatusInfo(locationSyncStatusRequest.getLocationID()).enqueue(new SyncLocationStatusCallback(locationSyncStatusRequest.getmNumberOfRetries(), callback, request));
            Logger2.info("p", "Exit syncLocationStatus");
        } catch (CacheClearedException e) {
            Logger2.error("p", "CacheClearedException");
        }
    }    public static void syncSecurityPanelAndAutomation(ResultCallback callback, BaseRequestModel request) {
        // Sends the SyncLocationInfoRequest itself along with its location ID;
        // AutomationSyncCallback reports to callback using the request's retry count.
        Logger2.debug("p", "Security Panel and Automation Synchronization");
        SyncLocationInfoRequest syncLocationInfoRequest = (SyncLocationInfoRequest) request;
        try {
            // createService throws CacheClearedException without declaring it
            if (false) {
                throw (CacheClearedException) null;
            }
            ApiServiceFactory.createService(IPanelRestManager.class)
                    .synchronizeSecurityPanel(syncLocationInfoRequest.getLocationID(), syncLocationInfoRequest)
                    .enqueue(new AutomationSyncCallback(request.getmNumberOfRetries(), callback, request));
        } catch (CacheClearedException e) {
            Logger2.error("p", "CacheClearedException");
        }
    }    @Override    public final void requestConnectionStatus(ResultCallback resultCallback, BaseRequestModel request) {
        // The connection state comes back through ConnectionStatusCallback, which keeps the
        // request and the caller's ResultCallback.
        Logger2.debug("p", "requestPanelConnectionStatus enter");
        ConnectionStatusRequest connectionStatusRequest = (ConnectionStatusRequest) request;
        try {
            // createService throws CacheClearedException without declaring it
            if (false) {
                throw (CacheClearedException) null;
            }
            IPanelRestManager iPanelRestManager = ApiServiceFactory.createService(IPanelRestManager.class);
            // The query uses the location and device IDs; retries use the request's count with an
            // empty retry array.
            iPanelRestManager.connectionStatus(connectionStatusRequest.getLocationID(), connectionStatusRequest.getDeviceId()).enqueue(new ConnectionStatusCallback(connectionStatusRequest.getmNumberOfRetries(), new int[0], connectionStatusRequest, resultCallback));
            Logger2.debug("p", "requestPanelConnectionStatus exit");
        } catch (CacheClearedException e) {
            Logger2.error("p", "CacheClearedException");
        }
    }

    /**
     * request must be an EventListRequest, but only its retry count is used, because the status is
     * always fetched with 0 and 0.
     */
    @Override    public final void requestSecurityAction(PublishCallback callback, BaseRequestModel request) {
        EventListRequest eventListRequest = (EventListRequest) request;
        try {
            // createService throws CacheClearedException without declaring it
            if (false) {
                throw (CacheClearedException) null;
            }
            IPanelRestManager panelRestManager = ApiServiceFactory.createService(IPanelRestManager.class);
            // Throws NullPointerException if request is null, before anything is sent.
            eventListRequest.getClass();
            panelRestManager.getPanelSecurityStatus(0, 0).enqueue(new PanelSecurityStatusCallback(eventListRequest.getmNumberOfRetries(), new int[0], callback, request));
        } catch (CacheClearedException e) {
            Logger2.error("p", "CacheClearedException");
        }
    }

    /**
     * Location and filter IDs are sent as strings and partition IDs as given;
     * FilterSensorListCallback parses the reply for resultCallback.
     */
    @Override    public final void requestStatusUpdate(PublishCallback resultCallback, BaseRequestModel request) {
        FilterSensorListRequest sensorListRequest = (FilterSensorListRequest) request;
        try {
            // createService throws CacheClearedException without declaring it
            if (false) {
                throw (CacheClearedException) null;
            }
            ApiServiceFactory.createService(IFilterSensorManager.class).getZoneInfo(String.valueOf(sensorListRequest.getLocationID()), String.valueOf(sensorListRequest.getFilterId()), sensorListRequest.getPartitionIds()).enqueue(new FilterSensorListCallback(sensorListRequest.getmNumberOfRetries(), new int[0], resultCallback, sensorListRequest));
        } catch (CacheClearedException e) {
            Logger2.error("p", "CacheClearedException");
        }
    }

}
