/*
 * Routes location, panel and related requests to their service helpers by the request's api key,
 * and has the results published through the subscription manager. One lazily created instance is
 * shared. Most keys reuse its callback, which publishes under whatever key the helper reports,
 * while keys 6, 11 and 25 get callbacks that publish errors under the original request's key.
 * Syncing all locations sends one request per location and uses the two fields below, shared with
 * each SyncLocationCallback, to publish a single result once every request has answered. Unlisted
 * keys are ignored and nothing is published.
 */
package location;

import android.util.LongSparseArray;

import app.cache.error.CacheClearedException;
import callback.ResultCallback;
import app.api.error.ApiFailedException;
import geofence2.GeofenceSaver;
import app.home3.HomeApiHandler;
import logging.Logger;
import app.network.ApiServiceFactory;
import app.panel.PanelRequestHandler;
import panel.PanelRetryCallback;
import app.panel.PanelServiceFactory;
import app.request2.DeviceRequest;
import app.request2.UserRequest;
import app.securitycard.request.ImageRequestHandler;
import session.SessionManager;
import app.api2.SubscriptionManager;
import app.video.url.VideoUrlHelper;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.request.location.ConnectionStatusRequest;
import com.caldeto.tc2.core.data.model.request.location.GetLocationRequest;
import com.caldeto.tc2.core.data.model.request.location.LocationSyncStatusRequest;
import com.caldeto.tc2.core.data.model.request.location.SyncLocationInfoRequest;
import com.caldeto.tc2.network.panel.IPanelRestManager;

import java.util.HashMap;

public final class LocationManager extends RequestHandler {

    /**
     * Null until getInstance first runs.
     */
    public static LocationManager instance;

    /**
     * Number of sync-all requests still unanswered. Key 8 sets it, and each SyncLocationCallback
     * decrements it and publishes when it reaches zero.
     */
    public int pendingSyncCount;

    /**
     * Set by any failed sync-all request and cleared when a new sync-all starts. It decides
     * whether the final success publishes an error instead.
     */
    public boolean syncFailed;

    /**
     * Shared by every key that needs no request-specific error handling.
     */
    public final LocationCallback callback = new LocationCallback();

    /**
     * Publishes a success as the response itself and a failure under the api key passed in.
     */
    public static final class LocationCallback implements ResultCallback {
        @Override
        public final void onApiError(int apiKey, ApiFailedException errResModel) {
            LocationManager instance = LocationManager.instance;
            Logger.error("b", "Entered  onApiFailure ");
            SubscriptionManager.INSTANCE.publish(apiKey, errResModel);
        }

        @Override
        public final void onException(int apiKey, Exception exception) {
            LocationManager instance = LocationManager.instance;
            Logger.error("b", "Entered  onExceptionReceived ");
            SubscriptionManager.INSTANCE.publish(apiKey, exception);
        }

        @Override
        public final void onSuccess(BaseResponseModel baseResModel) {
            LocationManager instance = LocationManager.instance;
            Logger.debug("b", "Entered  onDataReceived ");
            SubscriptionManager.INSTANCE.publish(baseResModel);
        }
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    @Override
    public final void handle(BaseRequestModel baseReqModel) {
        switch (baseReqModel.getApiKey()) {
            case 6:
                // The lock on this instance covers only issuing the status request, not handling
                // its answer.
                synchronized (this) {
                    Logger.info("b", "Enter getSyncData");
                    PanelRequestHandler.syncLocationStatus(new SyncStatusCallback(baseReqModel), (LocationSyncStatusRequest) baseReqModel);
                }
                return;
            case 7:
                Logger.info("b", "Enter syncLocation");
                PanelRequestHandler.syncSecurityPanelAndAutomation(this.callback, (SyncLocationInfoRequest) baseReqModel);
                return;
            case 8:
                Logger.info("b", "Enter syncAllLocations");
                // Cleared so that a failure recorded by an earlier batch does not carry into this
                // one.
                this.syncFailed = false;
                // Re-keying by location ID merges entries that share an ID. For example, three
                // stored locations where two have ID 5 give two requests and a count of 2.
                LongSparseArray<Location> locationRequestModelMap = new LongSparseArray();
                LongSparseArray<Location> myLocations = SessionManager.getLocations();
                // With no stored locations, nothing is sent or published. An empty collection also
                // sends nothing and sets the count to zero.
                if (myLocations != null) {
                    int i;
                    for (i = 0; i < myLocations.size(); i++) {
                        Location Location = myLocations.valueAt(i);
                        locationRequestModelMap.put(Location.getLocationID(), Location);
                    }
                    // The count is fixed before the first request goes out, so an answer that
                    // arrives during the loop cannot reach zero while requests remain.
                    this.pendingSyncCount = locationRequestModelMap.size();
                    for (i = 0; i < locationRequestModelMap.size(); i++) {
                        Location value = locationRequestModelMap.valueAt(i);
                        SyncLocationInfoRequest syncLocationInfoRequest = new SyncLocationInfoRequest(value.getLocationID());
                        Logger.info("b", "Enter syncLocation - Multiple");
                        PanelRequestHandler.syncSecurityPanelAndAutomation(new SyncLocationCallback(this, baseReqModel), syncLocationInfoRequest);
                    }
                    return;
                }
                return;
            case 11:
                HomeApiHandler.fetchLocationInfo(new GetLocationInfoCallback(baseReqModel), (GetLocationRequest) baseReqModel);
                return;
            case 25:
                UserRequest userRequest = (UserRequest) baseReqModel;
                SaveMasterCodeCallback saveMasterCodeCallback = new SaveMasterCodeCallback(baseReqModel);
                Logger.debug("p", "Enter saveMasterUserCode");
                IPanelRestManager manager;
                try {
                    manager = ApiServiceFactory.getService(IPanelRestManager.class);
                } catch (CacheClearedException e) {
                    // When the service cannot be obtained, the request ends here and the exception
                    // is published under the request's api key.
                    Logger.error("p", "CacheClearedException");
                    this.callback.onException(baseReqModel.getApiKey(), e);
                    return;
                }
                // PanelRetryCallback wraps SaveMasterCodeCallback and takes the request's own
                // retry count.
                PanelRetryCallback retryCallback = new PanelRetryCallback(userRequest.getmNumberOfRetries(), new int[0], saveMasterCodeCallback, userRequest);
                // Request fields map to parameter names as follows: sessionUserId to ManageUserID,
                // userId to DeviceID and username to PanelUserCode.
                HashMap<String, Object> params = new HashMap<>();
                params.put("ManageUserID", userRequest.sessionUserId);
                params.put("DeviceID", userRequest.userId);
                params.put("PanelUserCode", userRequest.username);
                manager.saveMasterCode("TRANSITIONAL", params).enqueue(retryCallback);
                Logger.debug("p", "Exit saveMasterUserCode");
                return;
            case 28:
                Logger.info("b", "Enter getImage");
                ImageRequestHandler.requestImage(this.callback, (DeviceRequest) baseReqModel);
                return;
            case 42:
                GeofenceSaver.saveGeofenceInfo(this.callback, baseReqModel);
                return;
            case 57:
                VideoUrlHelper.getLegacyVideoUrl(this.callback, baseReqModel);
                return;
            case 116:
                Logger.info("b", "Enter requestPanelConnectionStatus");
                ConnectionStatusRequest connectionStatusRequest = (ConnectionStatusRequest) baseReqModel;
                // Its return value is discarded. It runs before the static panelService field is
                // read.
                PanelServiceFactory.getInstance();
                Logger.info("r", "requestPanelConnectionStatus");
                PanelServiceFactory.panelService.requestPanelConnectionStatus(this.callback, connectionStatusRequest);
                return;
            default:
                return;
        }
    }
}
