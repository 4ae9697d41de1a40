/*
 * Receives the reply to the home card order request and passes it on through a ResultCallback. On
 * success the item order info is copied into a new DeviceOrderResponse, and failures are forwarded
 * with an API key. The retry count and options array go to the RetryingCallback base.
 */
package app.home3;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.home.data.model.response.DeviceOrderResponse;
import com.caldeto.tc2.home.data.model.response.HomeCardOrderResponse;

import app.network.RetryingCallback;
import app.request2.StatusRequest;
import app.video.callback.ResultCallback;
import app.api.error.ApiFailedException;

public final class GetHomeCardOrderCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final StatusRequest request;
    public final BaseRequestModel requestModel;

    public GetHomeCardOrderCallback(int numberOfRetries, int[] options, ResultCallback resultCallback, StatusRequest statusRequest, BaseRequestModel baseRequestModel) {
        super(numberOfRetries, options);
        this.callback = resultCallback;
        this.request = statusRequest;
        this.requestModel = baseRequestModel;
    }

    @Override
    public final void onSuccess(Object o) {
        HomeCardOrderResponse homeCardOrderResponse = (HomeCardOrderResponse) o;
        int flag = AppContextHolder.INIT_FLAG;
        DeviceOrderResponse deviceOrderResponse = new DeviceOrderResponse();
        // Only the item order info is carried over, and the rest of the HomeCardOrderResponse is
        // dropped.
        deviceOrderResponse.setDeviceOrderInfo(homeCardOrderResponse.getItemOrderInfo());
        this.callback.onSuccess(deviceOrderResponse);
    }

    @Override
    public final void onFailure2(String s) {
        this.callback.onRequestFailure(this.request.getApiKey(), new Exception(s));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        // API errors take the key from requestModel, while request failures take it from request;
        // HomeApiHandler passes the same object as both.
        this.callback.onApiError(this.requestModel.getApiKey(), exception);
    }
}
