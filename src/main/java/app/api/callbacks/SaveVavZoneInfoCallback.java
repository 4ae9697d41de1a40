/*
 * Reports a successful save of VAV zone info with a newly built SaveVAVZoneInfoResponse, and
 * forwards failures tagged with the request model's API key. The retry count and any error-message
 * ids go to RetryingCallback.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.response.camera.SaveVAVZoneInfoResponse;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

public final class SaveVavZoneInfoCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final BaseRequestModel requestModel;

    /**
     * errorMessages is varargs, so callers may pass none, and the superclass then receives an
     * empty array.
     */
    public SaveVavZoneInfoCallback(int maxRetries, ApiResultListener apiResultListener, BaseRequestModel baseRequestModel, int... errorMessages) {
        super(maxRetries, errorMessages);
        this.callback = apiResultListener;
        this.requestModel = baseRequestModel;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast requires an ApiResponse, but nothing from it reaches the listener; each success
        // builds a new SaveVAVZoneInfoResponse.
        ApiResponse apiResponse = (ApiResponse) object;
        SaveVAVZoneInfoResponse saveVAVZoneInfoResponse = new SaveVAVZoneInfoResponse();
        callback.onSuccess(saveVAVZoneInfoResponse);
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
