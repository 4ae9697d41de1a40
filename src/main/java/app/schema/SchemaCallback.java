/*
 * Handles the service version request. A successful ApiResponse's result data is wrapped as the
 * text of a SimpleMessageResponse for the stored ResultCallback. Failures go to the same callback
 * under the request's API key, with no logging.
 */
package app.schema;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import app.config2.ApiRequestDispatcher.PanelUserCallback;
import app.dealer.model.SimpleMessageResponse;
import app.network.RetryingCallback;
import app.request.GetServiceVersionRequest;
import app.video.callback.ResultCallback;

public final class SchemaCallback extends RetryingCallback {

    public final ResultCallback callback;

    public final GetServiceVersionRequest request;

    public SchemaCallback(int i, int[] iArr, PanelUserCallback panelUserCallback, GetServiceVersionRequest getServiceVersionRequest) {
        super(i, iArr);
        this.callback = panelUserCallback;
        this.request = getServiceVersionRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        SimpleMessageResponse simpleMessageResponse = new SimpleMessageResponse();
        // obj must be a non-null ApiResponse. The result data is copied as returned, including
        // null.
        simpleMessageResponse.text = apiResponse.getResultData();
        this.callback.onSuccess(simpleMessageResponse);
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }

    @Override
    public final void onFailure2(String str) {
        // The failure text becomes the message of a new Exception.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }
}
