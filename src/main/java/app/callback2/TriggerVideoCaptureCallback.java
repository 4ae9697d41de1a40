/*
 * Reports a video-capture trigger's outcome. Success ignores the payload and sends a
 * TriggerVideoCaptureResponse holding the request's position. Failure text and API exceptions go
 * to the listener under the request's API key.
 */
package app.callback2;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.request.camera.TriggerVideoCaptureRequest;
import com.caldeto.tc2.core.data.model.response.camera.TriggerVideoCaptureResponse;

public final class TriggerVideoCaptureCallback extends RetryingCallback {
    public final ResultCallback listener;
    public final TriggerVideoCaptureRequest request;

    public TriggerVideoCaptureCallback(int i, int[] iArr, ApiResultListener apiResultListener, TriggerVideoCaptureRequest triggerVideoCaptureRequest) {
        super(i, iArr);
        this.listener = apiResultListener;
        this.request = triggerVideoCaptureRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The position is echoed from the request, so the caller can match the reply to the
        // capture it started.
        this.listener.onSuccess(new TriggerVideoCaptureResponse(this.request.getPosition()));
    }

    @Override
    public final void onFailure2(String str) {
        // The failure text is wrapped in a plain Exception for onFailure5.
        this.listener.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = ApiConstants.ZERO;
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "y");
        this.listener.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
