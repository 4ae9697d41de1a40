/*
 * Caches the home card order in one shared LiveData and keeps it in step with the server.
 * getHomeCardOrders sends a StatusRequest through SubscriptionManager only while the cached value
 * is null. onCompleted stores the reply for key 106, and for key 107 it fetches the order again.
 * postHomeCardOrder shows the new order locally before sending it. handle routes keys 106 and 107
 * to HomeApiHandler with this object as the callback, and errors are republished through
 * SubscriptionManager.
 */
package app.home.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.home3.HomeApiHandler;
import logging.Logger2;
import app.request2.DetailRequest;
import app.request2.StatusRequest;
import app.video.callback.ResultCallback;
import location.RequestHandler;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.home.data.model.response.DeviceOrderResponse;
import com.caldeto.tc2.home.data.model.response.HomeCardDevice;
import com.caldeto.tc2.home.data.model.response.HomeCardOrderResponse;

import java.util.List;

public final class HomeCardDataManager extends RequestHandler implements ResultCallback, SubscriptionCallback {

    /**
     * This single instance is created eagerly, and reset and postHomeCardOrder go through it.
     */
    public static final HomeCardDataManager instance = new HomeCardDataManager();

    public static final String tag = HomeCardDataManager.class.getSimpleName();
    /**
     * The field is static, so every caller shares one list. Null means the order is not loaded yet
     * or has been reset, and only a null value lets the next fetch go out.
     */
    public static final MutableLiveData<List<HomeCardDevice>> homeCardOrders = new MutableLiveData<>();

    @Override
    public void onSubscribed(int apiKey) {
    }

    @Override
    public void onApiError(int apiKey, ApiFailedException error) {
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public void onFailure5(int apiKey, Exception error) {
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public void handle(BaseRequestModel requestModel) {
        // A null request, or any key other than 106 and 107, does nothing.
        Integer apiKey = requestModel != null ? requestModel.getApiKey() : null;
        if (apiKey == null || apiKey != 106) {
            if (apiKey != null && apiKey == 107) {
                HomeApiHandler.setHomeCardOrder(this, requestModel);
            }
        } else {
            HomeApiHandler.fetchHomeCardOrder(this, requestModel);
        }
    }

    /** The home card order as last received (null until a reply came), without a request. */
    public static MutableLiveData<List<HomeCardDevice>> getHomeCardOrder() {
        return homeCardOrders;
    }

    public MutableLiveData<List<HomeCardDevice>> getHomeCardOrders() {
        // getValue() stays null until a posted value has been applied, so each call made before
        // then sends another StatusRequest.
        if (homeCardOrders.getValue() == null) {
            Logger2.debug(tag, "fetch home card order");
            SubscriptionManager.INSTANCE.makeRequest(new StatusRequest(), this, this);
        } else {
            Logger2.debug(tag, "api call get home card order list not sent");
        }
        return homeCardOrders;
    }

    public void postHomeCardOrder(DetailRequest requestModel) {
        // If the detail or its order list is missing, the local update is skipped, but the request
        // below is still sent.
        HomeCardOrderResponse orderResponse = requestModel.detail;
        if (orderResponse != null) {
            List<HomeCardDevice> orderList = orderResponse.getItemOrderInfo();
            if (orderList != null) {
                // Going through getHomeCardOrders also starts a fetch whenever the cache is still
                // null. postValue applies the list later on the main thread, so this line works
                // from any thread.
                instance.getHomeCardOrders().postValue(orderList);
            }
        }
        SubscriptionManager.INSTANCE.makeRequest(requestModel, this, this);
    }

    @Override
    public void onCompleted(BaseResponseModel data) {
        Integer apiKey = data != null ? data.getApiKey() : null;
        if (apiKey == null || apiKey != 106) {
            if (apiKey != null && apiKey == 107) {
                Logger2.debug(tag, "HOME_CARD_ORDER_POST successful");
                Logger2.debug(tag, "fetch home card order");
                // After a post, the order is reloaded from the server instead of relying on the
                // locally posted copy.
                SubscriptionManager.INSTANCE.makeRequest(new StatusRequest(), this, this);
            }
        } else {
            // setValue must run on the main thread. A reply that is not a DeviceOrderResponse
            // stores null, so the next getHomeCardOrders call fetches again.
            homeCardOrders.setValue(data instanceof DeviceOrderResponse ? ((DeviceOrderResponse) data).getDeviceOrderInfo() : null);
        }
    }

    @Override
    public void onSuccess(BaseResponseModel responseModel) {
        SubscriptionManager.INSTANCE.publish(responseModel);
    }

    @Override
    public boolean onError2(int apiKey, Exception data) {
        if (apiKey == 107) {
            Logger2.debug(tag, "onError HOME_CARD_ORDER_POST");
        }
        // Returns true for every key; only key 107 is logged.
        return true;
    }

    @Override
    public void onApiFailed(int apiKey, ApiFailedException exception) {
        if (apiKey == 107) {
            Logger2.debug(tag, "onCompletedWithError HOME_CARD_ORDER_POST");
        }
    }

    /** Drops the cached home card order when the session or the location changes. */
    public static void reset() {
        // Runs the reset body directly on the calling thread with no continuation. Because it ends
        // in setValue, it must be called on the main thread.
        new HomeCardResetTask(null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
