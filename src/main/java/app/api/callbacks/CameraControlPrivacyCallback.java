/*
 * Turns a successful privacy-control transaction into a UnicornDeviceRequest for the listener, and
 * forwards failures tagged with the request model's API key. On success it copies the transaction
 * id and data from the reply, and the privacy level and device id from the request, into the new
 * model. The enabled flag is read from the request's parameters when they are a ToggleConfig;
 * otherwise it is false.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import api.request.CameraControlPrivacyRequest;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.model2.UnicornDeviceRequest;
import app.model2.UnicornTransactionResponse;
import app.video.callback.ResultCallback;

import app.api.callback.ApiSimpleCallback;

import device.config.ToggleConfig;

import logging.Logger2;

public final class CameraControlPrivacyCallback extends ApiSimpleCallback {
    public final ResultCallback callback;
    public final BaseRequestModel requestModel;
    public final CameraControlPrivacyRequest request;

    public CameraControlPrivacyCallback(int maxRetries, ApiResultListener apiResultListener, CameraControlPrivacyRequest privacyRequest, BaseRequestModel baseRequestModel) {
        super(maxRetries);
        this.callback = apiResultListener;
        this.request = privacyRequest;
        this.requestModel = baseRequestModel;
    }

    @Override
    public void onSuccess(Object object) {
        // The reply must be a UnicornTransactionResponse; any other type makes the cast throw
        // ClassCastException.
        UnicornTransactionResponse unicornTransactionResponse = (UnicornTransactionResponse) object;
        Logger2.info("y", "unicornCameraControlPrivacy: onSuccess");
        BaseResponseModel iRequestModel;
        // Only a ToggleConfig carries the enabled flag, and instanceof is false for any other type
        // or for null. For example, a ToggleConfig whose isEnabled is true yields a model with
        // true, while any other parameters yield false.
        if (this.request.getParameters() instanceof ToggleConfig) {
            boolean isEnabled = ((ToggleConfig) this.request.getParameters()).isEnabled();
            iRequestModel = new UnicornDeviceRequest(unicornTransactionResponse.getTransactionId(), unicornTransactionResponse.getData(), this.request.privacyLevel, isEnabled, this.request.deviceId);

        } else {
            iRequestModel = new UnicornDeviceRequest(unicornTransactionResponse.getTransactionId(), unicornTransactionResponse.getData(), this.request.privacyLevel, false, this.request.deviceId);
        }
        // The success model takes its API key from request, while both failure paths use
        // requestModel's key.
        iRequestModel.setApiKey(this.request.getApiKey());
        callback.onSuccess(iRequestModel);
    }


    @Override
    public void onFailure2(String message) {
        Logger2.error("y", "unicornCameraControlPrivacy: onFailure: " + message);
        // The plain message is wrapped in an Exception so that onFailure5 receives the same shape
        // it does from the other callbacks.
        this.callback.onFailure5(this.requestModel.getApiKey(), new Exception(message));

    }

    @Override
    public void onError(ApiFailedException apiFailedException) {
        android.support.v4.media.SoapParameters.logException("unicornCameraControlPrivacy: onApiException: ", apiFailedException, "y");
        this.callback.onApiError(this.requestModel.getApiKey(), apiFailedException);
    }
}
