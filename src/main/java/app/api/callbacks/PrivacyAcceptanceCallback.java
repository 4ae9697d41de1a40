/*
 * Reports a successful privacy acceptance to the listener as TypedResponse(5), and forwards
 * failures tagged with the request model's API key. Each outcome is logged before it is forwarded,
 * and the retry count goes to ApiSimpleCallback.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.home.data.model.response.TypedResponse;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.common.ApiResponse;
import app.video.callback.ResultCallback;

import app.api.callback.ApiSimpleCallback;

import logging.Logger2;

public final class PrivacyAcceptanceCallback extends ApiSimpleCallback {
    public final BaseRequestModel requestModel;
    public final ResultCallback callback;

    public PrivacyAcceptanceCallback(int maxRetries, ApiResultListener apiResultListener, BaseRequestModel baseRequestModel) {
        super(maxRetries);
        this.callback = apiResultListener;
        this.requestModel = baseRequestModel;
    }



    @Override
    public void onSuccess(Object object) {
        // The reply must be an ApiResponse for the cast to pass, but its content does not change
        // the result; every success yields TypedResponse(5).
        ApiResponse apiResponse = (ApiResponse) object;
        Logger2.info("y", "putUserPrivacyAcceptance: onSuccess");
        TypedResponse typedResponse = new TypedResponse(5);
        callback.onSuccess(typedResponse);
    }

    @Override
    public void onFailure2(String message) {
            Logger2.error("y", "putUserPrivacyAcceptance: onFailure: " + message);
            // The message is wrapped in an Exception so that onFailure5 receives it together with
            // the API key.
            this.callback.onFailure5(this.requestModel.getApiKey(), new Exception(message));


    }

    @Override
    public void onError(ApiFailedException apiFailedException) {
            android.support.v4.media.SoapParameters.logException("putUserPrivacyAcceptance: onApiException: ", apiFailedException, "y");
            // The ApiFailedException is logged through SoapParameters.logException and then passed
            // on unchanged.
            this.callback.onApiError(this.requestModel.getApiKey(), apiFailedException);

    }
}
