/*
 * Reports an LED control request's outcome. Success logs the reply and always sends
 * TypedResponse(3). Failure text and API exceptions go to the listener under the request model's
 * API key.
 */
package app.callback2;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.common.ApiResponse;
import logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.home.data.model.response.TypedResponse;

public final class LedControlCallback extends RetryingCallback {

    public final ResultCallback listener;
    public final BaseRequestModel model;

    /**
     * The trailing varargs let callers pass the int array as separate values, or none at all,
     * which gives an empty array.
     */
    public LedControlCallback(int i, ApiResultListener apiResultListener, BaseRequestModel baseRequestModel, int... iArr) {
        super(i, iArr);
        this.listener = apiResultListener;
        this.model = baseRequestModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only logging reads the reply; a payload that is not an ApiResponse throws
        // ClassCastException here.
        ApiResponse apiResponse = (ApiResponse) obj;
        int i = ApiConstants.ZERO;
        Logger2.debug("y", "onPostAPISuccess: " + apiResponse.getResultData());
        Logger2.debug("y", "led control response" + apiResponse);
        this.listener.onSuccess(new TypedResponse(3));
    }

    @Override
    public final void onFailure2(String str) {
        // The failure text is wrapped in a plain Exception for onFailure5.
        this.listener.onFailure5(this.model.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = ApiConstants.ZERO;
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "y");
        this.listener.onApiError(this.model.getApiKey(), apiFailedException);
    }
}
