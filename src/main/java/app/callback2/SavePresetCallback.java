/*
 * Reports a save-preset request's outcome. A reply with result code 0 sends TypedResponse(4). Any
 * other code is turned into an ApiFailedException and sent the same way as a real API exception.
 * Plain failure text goes to onFailure5; all paths use the SlotRequest's API key.
 */
package app.callback2;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.common.ApiResponse;
import logging.Logger2;
import app.network.RetryingCallback;
import app.partner.SlotRequest;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.home.data.model.response.TypedResponse;

public final class SavePresetCallback extends RetryingCallback {

    public final ResultCallback listener;
    public final SlotRequest service;

    public SavePresetCallback(int i, int[] iArr, ApiResultListener apiResultListener, SlotRequest slotRequest) {
        super(i,iArr);
        this.listener = apiResultListener;
        this.service = slotRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        // Only code 0 counts as success, even though the call itself completed.
        if (apiResponse.getResultCode() == 0) {
            int i = ApiConstants.ZERO;
            Logger2.info("y", "savePreset api success");
            this.listener.onSuccess(new TypedResponse(4));
            return;
        }
        // The reply's code and data become an ApiFailedException, so the listener cannot tell this
        // case apart from onError below.
        this.listener.onApiError(this.service.getApiKey(), new ApiFailedException(Integer.valueOf(apiResponse.getResultCode()), apiResponse.getResultData()));
    }

    @Override
    public final void onFailure2(String str) {
        int i = ApiConstants.ZERO;
        android.support.v4.media.SoapParameters.logError("savePreset api failure error ", str, "y");
        // The failure text is wrapped in a plain Exception for onFailure5.
        this.listener.onFailure5(this.service.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = ApiConstants.ZERO;
        Logger2.info("y", "savePreset api failure exception");
        this.listener.onApiError(this.service.getApiKey(), apiFailedException);
    }
}
