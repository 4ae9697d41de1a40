/*
 * Reports the outcome of posting activity feedback to the listener. The reply body is not
 * inspected: any success yields a freshly built StatusResponse with fixed arguments, so the
 * listener learns only that the post went through. Failures become an Exception and API errors are
 * forwarded as they are, both under the api key of the BaseRequestModel kept at construction, and
 * each path writes a log line tagged y.
 */
package app.api.callbacks;

import app.api.error.ApiFailedException;
import app.api.model.StatusResponse;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.common.ApiResponse;
import logging.Logger2;
import app.api.callback.ApiSimpleCallback;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class PostActivityFeedbackCallback extends ApiSimpleCallback {
    public final ResultCallback callback;
    public final BaseRequestModel request;

    public PostActivityFeedbackCallback(int retryCount, ApiResultListener listener, BaseRequestModel request) {
        super(retryCount);
        this.callback = listener;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "postActivityFeedback: onSuccess");

        // The arguments 5 and 0 are constants, the same on every call; nothing from the reply or
        // the request flows into them.
        StatusResponse response = new StatusResponse(5, 0);
        callback.onSuccess(response);
    }

    @Override
    public void onFailure2(String error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logError("y", "postActivityFeedback: onFailure: " + error);

        Exception errorMsg = new Exception(error);
        int apiKey = request.getApiKey();
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int initToken = UnicornCameraController.initToken;
        android.support.v4.media.SoapParameters.logException("postActivityFeedback: onApiException: ", error, "y");

        int apiKey = request.getApiKey();
        callback.onApiError(apiKey, error);
    }
}
