/*
 * Converts the TransactionRequest received for a device creation into a TransactionResponse
 * through toResponse and hands it to the listener. Failures go back tagged with the
 * DeviceCreateRequest's API key. The retry count and error-message ids go to RetryingCallback.
 */
package app.api.callbacks;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.model2.TransactionRequest;
import app.model2.TransactionResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

import api.request.DeviceCreateRequest;

import logging.Logger2;

public final class CreateDeviceCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final DeviceCreateRequest request;


    public CreateDeviceCallback(int maxRetries, int[] errorMessages, ApiResultListener apiResultListener, DeviceCreateRequest deviceCreateRequest) {
        super(maxRetries, errorMessages);
        this.callback = apiResultListener;
        this.request = deviceCreateRequest;
    }

    @Override
    public void onSuccess(Object object) {
        // The reply must be a TransactionRequest; any other type makes the cast throw
        // ClassCastException.
        TransactionRequest transactionRequest = (TransactionRequest) object;
        Logger2.info("y", "createDevice - onSuccess");
        TransactionResponse transactionResponse = transactionRequest.toResponse();
        callback.onSuccess(transactionResponse);
    }

    @Override
    public void onFailure2(String message) {
        // The failure message is logged through LogMessages.logError before it is wrapped in an
        // Exception for onFailure5.
        androidx.appcompat.widget.LogMessages.logError("createDevice - onFailure - ", message, "y");
        this.callback.onFailure5(this.request.getApiKey(), new Exception(message));

    }

    @Override
    public void onError(ApiFailedException apiFailedException) {
        // Only fixed text is logged for an API failure; the exception itself goes unchanged to
        // onApiError.
        Logger2.info("y", "createDevice - onApiException");
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
