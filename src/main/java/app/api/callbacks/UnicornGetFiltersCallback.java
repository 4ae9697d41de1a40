/*
 * Wraps the reply to a get-filters request in a UnicornFiltersResponse and passes it to the
 * listener. Failures and API errors are logged under tag y and forwarded with the api key of the
 * request held since construction. A string failure is wrapped in a new Exception before it is
 * forwarded.
 */
package app.api.callbacks;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.model2.UnicornFiltersResponse;
import app.model2.UnicornFiltersRestResponse;
import app.api.callback.ApiSimpleCallback;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class UnicornGetFiltersCallback extends ApiSimpleCallback {
    public final ResultCallback callback;
    public final BaseRequestModel request;

    public UnicornGetFiltersCallback(int retryCount, ApiResultListener listener, BaseRequestModel request) {
        super(retryCount);
        this.callback = listener;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        UnicornFiltersRestResponse filtersRestResponse = (UnicornFiltersRestResponse) result;
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "unicornGetFilters: onSuccess");

        // Calling getClass on the reply throws NullPointerException when the reply is null, so a
        // missing reply fails here, before any wrapper is built.
        filtersRestResponse.getClass();
        // The rest response is handed whole to the constructor, and the constructor decides which
        // of its parts the wrapper keeps.
        UnicornFiltersResponse filtersResponse = new UnicornFiltersResponse(filtersRestResponse);

        callback.onSuccess(filtersResponse);
    }

    @Override
    public void onFailure2(String error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logError("y", "unicornGetFilters: onFailure: " + error);

        Exception errorMsg = new Exception(error);
        int apiKey = request.getApiKey();
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int initToken = UnicornCameraController.initToken;
        android.support.v4.media.SoapParameters.logException("unicornGetFilters: onApiException: ", error, "y");

        int apiKey = request.getApiKey();
        callback.onApiError(apiKey, error);
    }
}
