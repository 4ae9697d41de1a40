/*
 * Relays the result of a motion-viewer VoD trigger request to the listener given at construction,
 * on top of a RetryingCallback base built from a retry count and an array of codes. On success the
 * response body is not read: the listener gets a new TriggerMotionViewerVoDResponse holding the
 * position stored in the request. Both failure paths key their report by the request's own api key
 * and write no log.
 */
package app.api.callbacks;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.common.ApiResponse;
import app.logging.Logger2;
import app.network.RetryingCallback;
import app.partner.TriggerMotionViewerVoDRequest;
import app.response.TriggerMotionViewerVoDResponse;
import app.video.callback.ResultCallback;

public final class DeviceInfoCallback extends RetryingCallback {
    public final TriggerMotionViewerVoDRequest request;
    public final ResultCallback callback;

    public DeviceInfoCallback(int retryCount, int[] retryCodes, TriggerMotionViewerVoDRequest request, ApiResultListener listener) {
        super(retryCount, retryCodes);
        this.request = request;
        this.callback = listener;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        int position = request.getPosition();
        int initToken = Logger2.initToken;
        TriggerMotionViewerVoDResponse vodResponse = new TriggerMotionViewerVoDResponse(position);
        callback.onSuccess(vodResponse);
    }

    @Override
    public void onFailure2(String error) {
        int apiKey = request.getApiKey();
        Exception errorMsg = new Exception(error);
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int apiKey = request.getApiKey();
        callback.onApiError(apiKey, error);
    }
}
