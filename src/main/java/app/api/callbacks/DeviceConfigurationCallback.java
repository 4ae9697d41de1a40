/*
 * Receives the result of a device-configuration fetch, stamps it with request details and hands it
 * to the listener. A success result is cast to CameraDevice and changed in place before delivery,
 * so the listener gets the same object the call produced. A plain failure becomes an Exception
 * keyed by the base request's api key. An API error is rewrapped into an ApiErrorInfo that carries
 * the result code, the result data and the requested device id.
 */
package app.api.callbacks;

import api.request.DeviceConfigurationRequest;

import app.api.error.ApiErrorInfo;
import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.model2.CameraDevice;
import app.api.callback.ApiSimpleCallback;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class DeviceConfigurationCallback extends ApiSimpleCallback {
    public final DeviceConfigurationRequest request;
    public final BaseRequestModel baseRequest;
    public final ResultCallback callback;

    public DeviceConfigurationCallback(int retryCount, DeviceConfigurationRequest request, BaseRequestModel baseRequest, ApiResultListener listener) {
        super(retryCount);
        this.request = request;
        this.baseRequest = baseRequest;
        this.callback = listener;
    }

    @Override
    public void onSuccess(Object result) {
        CameraDevice apiResponse = (CameraDevice) result;
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "[Configuration] getDeviceConfiguration: onSuccess for " + request.getDeviceId());

        // The result is tagged with the api key and, as its device id, the requested one, so
        // replies for different devices can be told apart.
        apiResponse.setApiKey(baseRequest.getApiKey());
        apiResponse.setDeviceId(request.getDeviceId());

        callback.onSuccess(apiResponse);
    }

    @Override
    public void onFailure2(String error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logError("y", "getDeviceConfiguration: onFailure: " + error);

        Exception errorMsg = new Exception(error);
        int apiKey = baseRequest.getApiKey();
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "getDeviceConfiguration: onApiException: " + error);

        // Here the exception is not passed on as it is: its code and data are copied into an
        // ApiErrorInfo so that the device id can travel with them to the listener.
        ApiErrorInfo errorInfo = new ApiErrorInfo(error.resultCode, error.resultData);
        errorInfo.deviceId = request.getDeviceId();
        int apiKey = baseRequest.getApiKey();
        callback.onApiError(apiKey, errorInfo);
    }
}
