/*
 * Adapts an activation-status result into an IndexResponse for the listener and forwards failures
 * tagged with the NameRequest's API key. The retry count and the error-message ids go to the
 * RetryingCallback superclass.
 */
package app.api.callbacks;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.network.RetryingCallback;
import app.partner.NameRequest;
import app.response.ActivationStatusResponse;
import app.response.IndexResponse;
import app.video.callback.ResultCallback;

public final class CameraDataCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final NameRequest request;

    public CameraDataCallback(int maxRetries, int[] errorMessages, ApiResultListener apiResultListener, NameRequest nameRequest) {
        super(maxRetries, errorMessages);
        this.callback = apiResultListener;
        this.request = nameRequest;
    }

    @Override
    public void onSuccess(Object object) {
        ActivationStatusResponse activationStatusResponse = (ActivationStatusResponse) object;
        // Only the activation status is carried over into the IndexResponse.
        IndexResponse indexResponse = new IndexResponse(activationStatusResponse.getActivationStatus());
        callback.onSuccess(indexResponse);
    }

    @Override
    public void onFailure2(String message) {
        // A plain failure message becomes an Exception for onFailure5, while an ApiFailedException
        // goes unchanged to onApiError.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(message));

    }

    @Override
    public void onError(ApiFailedException apiFailedException) {
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);

    }
}
