/*
 * Converts the reply to a device-update request into a CommandResponse for the listener. The reply
 * is cast to DeviceDataRequest. A null reply is replaced with a placeholder built from -1 and two
 * nulls, so toResponse always has an object to run on. Plain failures are wrapped in an Exception
 * and API errors are forwarded unchanged, both keyed by the request's api key.
 */
package app.api.callbacks;

import api.request.DeviceUpdateRequest;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.model2.DeviceDataRequest;
import app.api.callback.ApiSimpleCallback;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.CommandResponse;

public final class UpdateDeviceCallback extends ApiSimpleCallback {
    public final ResultCallback callback;
    public final DeviceUpdateRequest request;

    public UpdateDeviceCallback(int retryCount, ApiResultListener listener, DeviceUpdateRequest request) {
        super(retryCount);
        this.callback = listener;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        DeviceDataRequest apiResponse = (DeviceDataRequest) result;
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "updateDevice - onSuccess");

        // Without this fallback, calling toResponse on a null reply would throw
        // NullPointerException and the listener would never hear of the success.
        DeviceDataRequest data = apiResponse != null ? apiResponse : new DeviceDataRequest(-1, null, null);
        CommandResponse deviceUpdate = data.toResponse();

        callback.onSuccess(deviceUpdate);
    }

    @Override
    public void onFailure2(String error) {
        int initToken = UnicornCameraController.initToken;
        androidx.appcompat.widget.LogMessages.logError("updateDevice - onFailure - ", error, "y");

        int apiKey = request.getApiKey();
        Exception errorMsg = new Exception(error);
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "updateDevice - onApiException");

        int apiKey = request.getApiKey();
        callback.onApiError(apiKey, error);
    }
}
