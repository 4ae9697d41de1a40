/*
 * Reports a camera operation's success to the listener as ActionResponse(6), and forwards failures
 * tagged with the request model's API key. The retry count and any error-message ids go to
 * RetryingCallback.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.home.data.model.response.ActionResponse;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class CameraOperationCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final BaseRequestModel requestModel;

    /**
     * errorMessages is varargs, so callers may pass none, and the superclass then receives an
     * empty array.
     */
    public CameraOperationCallback(int maxRetries, ApiResultListener apiResultListener, BaseRequestModel baseRequestModel, int... errorMessages) {
        super(maxRetries, errorMessages);
        this.callback = apiResultListener;
        this.requestModel = baseRequestModel;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast still requires an ApiResponse, but every success yields the same
        // ActionResponse(6) whatever the reply holds.
        ApiResponse apiResponse = (ApiResponse) object;
        ActionResponse actionResponse = new ActionResponse(6);
        callback.onSuccess(actionResponse);
    }

    @Override
    public void onFailure2(String message) {
        // The message is wrapped in an Exception for onFailure5, while an ApiFailedException goes
        // unchanged to onApiError.
        this.callback.onFailure5(this.requestModel.getApiKey(), new Exception(message));

    }

    @Override
    public void onError(ApiFailedException apiFailedException) {
        this.callback.onApiError(this.requestModel.getApiKey(), apiFailedException);

    }
}
