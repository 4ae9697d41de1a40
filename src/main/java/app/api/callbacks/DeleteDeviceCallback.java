/*
 * Handles the outcome of a delete-device request and relays it to the listener given at
 * construction. On success it builds a DeviceDeletedEvent from the requested device id, so the
 * listener learns which device was deleted; the response body itself is not read. Failures and API
 * errors are logged under tag y and forwarded with the api key of the base request, which tells
 * the listener which call they belong to.
 */
package app.api.callbacks;

import api.request.DeviceIdRequest;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.common.ApiResponse;
import logging.Logger2;
import app.model2.DeviceDeletedEvent;
import app.api.callback.ApiSimpleCallback;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class DeleteDeviceCallback extends ApiSimpleCallback {
    public final ResultCallback callback;
    public final DeviceIdRequest request;
    public final BaseRequestModel baseRequest;

    public DeleteDeviceCallback(int retryCount, ApiResultListener listener, DeviceIdRequest request, BaseRequestModel baseRequest) {
        super(retryCount);
        this.callback = listener;
        this.request = request;
        this.baseRequest = baseRequest;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "deleteDevice: onSuccess");
        // The device id is held as a string in the request and is parsed here; a non-numeric id
        // throws NumberFormatException out of onSuccess instead of reaching the listener.
        DeviceDeletedEvent deviceDeletedEvent = new DeviceDeletedEvent(Integer.parseInt(request.getDeviceId()));
        callback.onSuccess(deviceDeletedEvent);
    }

    @Override
    public void onFailure2(String error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logError("y", "deleteDevice: onFailure: " + error);

        Exception errorMsg = new Exception(error);
        int apiKey = baseRequest.getApiKey();
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int initToken = UnicornCameraController.initToken;
        android.support.v4.media.SoapParameters.logException("deleteDevice: onApiException: ", error, "y");

        int apiKey = baseRequest.getApiKey();
        callback.onApiError(apiKey, error);
    }
}
