/*
 * Passes the reply to a camera-control request on to the listener as a UnicornTransactionResponse
 * tagged with the request's api key. A null reply is replaced with an empty response, so the
 * listener always receives an object on success. Failures and API errors are logged under tag y
 * and forwarded with the same api key.
 */
package app.api.callbacks;

import app.api.error.ApiFailedException;
import com.google.gson.JsonObject;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.model2.UnicornTransactionResponse;
import app.api.callback.ApiSimpleCallback;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class UnicornCameraControlCallback extends ApiSimpleCallback {
    public final BaseRequestModel request;
    public final ResultCallback callback;

    public UnicornCameraControlCallback(int retryCount, ApiResultListener listener, BaseRequestModel request) {
        super(retryCount);
        this.request = request;
        this.callback = listener;
    }

    @Override
    public void onSuccess(Object result) {
        UnicornTransactionResponse apiResponse = (UnicornTransactionResponse) result;
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "unicornCameraControl: onSuccess");

        // The fallback uses an empty string and an empty JsonObject; a call whose reply is null
        // therefore still reaches the listener's onSuccess with this placeholder rather than with
        // null.
        UnicornTransactionResponse transactionResponse = apiResponse != null ? apiResponse : new UnicornTransactionResponse("", new JsonObject());
        // The key is set after the fallback is chosen, so real and placeholder responses both
        // carry it.
        transactionResponse.setApiKey(request.getApiKey());

        callback.onSuccess(transactionResponse);
    }

    @Override
    public void onFailure2(String error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logError("y", "unicornCameraControl: onFailure: " + error);

        Exception errorMsg = new Exception(error);
        int apiKey = request.getApiKey();
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int initToken = UnicornCameraController.initToken;
        android.support.v4.media.SoapParameters.logException("unicornCameraControl: onApiException: ", error, "y");

        int apiKey = request.getApiKey();
        callback.onApiError(apiKey, error);
    }
}
