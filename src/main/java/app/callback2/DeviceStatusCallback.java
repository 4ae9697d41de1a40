/*
 * Reports a pan-tilt request's outcome to the listener. Success ignores the payload and always
 * reports TransactionResponse(4). Failure text and API exceptions are logged and forwarded under
 * the PanTiltRequest's API key.
 */
package app.callback2;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.network.RetryingCallback;
import app.partner.PanTiltRequest;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.home.data.model.response.TransactionResponse;

public final class DeviceStatusCallback extends RetryingCallback {

    public final ResultCallback listener;
    public final PanTiltRequest service;

    public DeviceStatusCallback(int i, int[] iArr, ApiResultListener apiResultListener, PanTiltRequest panTiltRequest) {
        super(i,iArr);
        listener = apiResultListener;
        service = panTiltRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The reply payload is never read, so any successful call yields the same fixed response.
        listener.onSuccess(new TransactionResponse(4));
    }

    @Override
    public final void onFailure2(String str) {
        int i = ApiConstants.ZERO;
        Logger2.error("y", "onFailure: " + str);
        // The failure text is wrapped in a plain Exception for onFailure5.
        listener.onFailure5(service.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = ApiConstants.ZERO;
        android.support.v4.media.SoapParameters.logException("onApiException: ", apiFailedException, "y");
        listener.onApiError(service.getApiKey(), apiFailedException);
    }
}
