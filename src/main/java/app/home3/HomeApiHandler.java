/*
 * Starts three location API calls. Each method casts the BaseRequestModel to the request type it
 * expects, creates the ILocationManager service through ApiServiceFactory, and enqueues the call
 * with a matching callback class that later reports to the given ResultCallback. Each callback
 * receives the request's retry count and an empty options array. A CacheClearedException raised
 * while building or enqueueing the call is logged and swallowed, and no outcome is reported to the
 * ResultCallback from here.
 */
package app.home3;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.location.GetLocationRequest;
import com.caldeto.tc2.network.location.ILocationManager;

import app.analytics.AppHelper;
import app.cache.error.CacheClearedException;
import app.network.ApiServiceFactory;
import app.request2.DetailRequest;
import app.request2.StatusRequest;
import app.session.CommonCache;
import app.video.callback.ResultCallback;
import logging.Logger2;
import session.SessionManager;

public final class HomeApiHandler extends AppHelper {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /** Gets the location's info (key 11), as the app's request dispatcher calls it. */
    public static void requestLocation(ResultCallback resultCallback, BaseRequestModel baseRequestModel) {
        fetchLocationInfo(resultCallback, baseRequestModel);
    }

    public static void fetchLocationInfo(ResultCallback resultCallback, BaseRequestModel baseRequestModel) {
        Logger2.info("h", "Enter getLocationInfo");
        // The cast throws ClassCastException if the model is not a GetLocationRequest, and that
        // exception is not caught here.
        GetLocationRequest getLocationRequest = (GetLocationRequest) baseRequestModel;
        try {
            ApiServiceFactory.createService(ILocationManager.class).getLocation(getLocationRequest.getLocationID()).enqueue(new LocationInfoCallback(getLocationRequest.getmNumberOfRetries(), new int[0], resultCallback, getLocationRequest));
        } catch (CacheClearedException exception) {
            Logger2.warn("h", "CacheClearedException");
        }
    }

    public static void fetchHomeCardOrder(ResultCallback resultCallback, BaseRequestModel baseRequestModel) {
        long userId;
        Logger2.info("h", "Enter  getHomeCardOrder");
        StatusRequest statusRequest = (StatusRequest) baseRequestModel;
        try {
            ILocationManager iLocationManager = ApiServiceFactory.createService(ILocationManager.class);
            // Without cached user info the user ID sent is 0, and the location ID always comes
            // from the session's current location rather than from the request.
            if (CommonCache.getInstance().userInfo != null) {
                userId = CommonCache.getInstance().userInfo.getUserID();
            } else {
                userId = 0;
            }
            // The same StatusRequest is passed twice, once as the typed request and once as the
            // base model.
            iLocationManager.getHomeCardOrder(userId, SessionManager.getCurrentLocationId()).enqueue(new GetHomeCardOrderCallback(statusRequest.getmNumberOfRetries(), new int[0], resultCallback, statusRequest, baseRequestModel));
        } catch (CacheClearedException exception) {
            Logger2.warn("h", "CacheClearedException");
        }
    }

    public static void setHomeCardOrder(ResultCallback resultCallback, BaseRequestModel baseRequestModel) {
        long userId;
        DetailRequest detailRequest = (DetailRequest) baseRequestModel;
        try {
            ILocationManager iLocationManager = ApiServiceFactory.createService(ILocationManager.class);
            if (CommonCache.getInstance().userInfo != null) {
                userId = CommonCache.getInstance().userInfo.getUserID();
            } else {
                userId = 0;
            }
            // The new order sent is the request's detail field, and the user ID follows the same
            // rule as in fetchHomeCardOrder.
            iLocationManager.setHomeCardOrder(userId, SessionManager.getCurrentLocationId(), detailRequest.detail).enqueue(new SetHomeCardOrderCallback(detailRequest.getmNumberOfRetries(), new int[0], resultCallback, detailRequest));
        } catch (CacheClearedException exception) {
            Logger2.warn("h", "CacheClearedException");
        }
    }
}
