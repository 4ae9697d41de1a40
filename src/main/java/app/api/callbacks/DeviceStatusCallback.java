/*
 * Turns the reply to a device-state request into a DeviceStatus and passes it to the listener,
 * logging each outcome under tag y. The reply is cast to DeviceInfo2 and converted with
 * toRegistrationInfo; a reply of any other type fails the cast with ClassCastException. Plain
 * failures become an Exception and API errors are passed on unchanged, both keyed by the request's
 * api key.
 */
package app.api.callbacks;

import api.request.DeviceStateRequest;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.model2.DeviceInfo2;
import app.model2.DeviceStatus;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class DeviceStatusCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final DeviceStateRequest request;

    public DeviceStatusCallback(int retryCount, int[] retryCodes, ApiResultListener listener, DeviceStateRequest request) {
        super(retryCount, retryCodes);
        this.callback = listener;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        DeviceInfo2 apiResponse = (DeviceInfo2) result;
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "getDeviceStatus - onSuccess");

        // A null reply throws NullPointerException here, before the listener hears anything.
        DeviceStatus param = apiResponse.toRegistrationInfo();
        callback.onSuccess(param);
    }

    @Override
    public void onFailure2(String error) {
        int initToken = UnicornCameraController.initToken;
        androidx.appcompat.widget.LogMessages.logError("getDeviceStatus - onFailure - ", error, "y");

        int apiKey = request.getApiKey();
        Exception errorMsg = new Exception(error);
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "getDeviceStatus - onApiException");

        int apiKey = request.getApiKey();
        callback.onApiError(apiKey, error);
    }
}
