/*
 * Converts the reply to a partner-camera enrollment into the response model the listener expects,
 * then delivers it. The conversion through Logger2.toEnrollPartnerCameraResponse can throw
 * ApiFailedException. That case is caught and sent down the same onApiError route as an API error
 * reported by the network layer, so the listener sees one kind of failure either way. Plain
 * failures become an Exception, and every failure report carries the request's api key.
 */
package app.api.callbacks;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import app.logging.Logger2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.request.camera.EnrollPartnerCameraRequest;
import com.caldeto.tc2.core.data.model.response.camera.EnrollPartnerCameraRestResponse;

public final class EnrollPartnerCameraCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final EnrollPartnerCameraRequest request;

    public EnrollPartnerCameraCallback(int retryCount, int[] retryCodes, ApiResultListener listener, EnrollPartnerCameraRequest request) {
        super(retryCount, retryCodes);
        this.callback = listener;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        EnrollPartnerCameraRestResponse restResponse = (EnrollPartnerCameraRestResponse) result;
        // The try covers both the conversion and the listener call, so an ApiFailedException from
        // either one ends in onApiError.
        try {
            request.getApiKey();
            callback.onSuccess(Logger2.toEnrollPartnerCameraResponse(restResponse));
        } catch (ApiFailedException e) {
            int initToken = UnicornCameraController.initToken;
            Logger2.logDebug("y", e.getMessage());

            int apiKey = request.getApiKey();
            callback.onApiError(apiKey, e);
        }
    }

    @Override
    public void onFailure2(String error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logError("y", "onFailure: " + error);

        Exception errorMsg = new Exception(error);
        int apiKey = request.getApiKey();
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int initToken = UnicornCameraController.initToken;
        android.support.v4.media.SoapParameters.logException("onApiException: ", error, "y");

        int apiKey = request.getApiKey();
        callback.onApiError(apiKey, error);
    }
}
