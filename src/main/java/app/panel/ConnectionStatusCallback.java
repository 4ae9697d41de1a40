/*
 * Turns a ConnectionStatus reply into a ConnectionStatusResponse for one location and passes it to
 * a ResultCallback. RetryingCallback receives the retry limit and codes. String failures and
 * ApiFailedException are both reported with the request's API key.
 */
package app.panel;

import com.caldeto.tc2.core.data.model.ConnectionStatus;
import com.caldeto.tc2.core.data.model.request.location.ConnectionStatusRequest;
import com.caldeto.tc2.core.data.model.response.location.ConnectionStatusResponse;

import app.api.error.ApiFailedException;

import app.network.RetryingCallback;

import app.video.callback.ResultCallback;



public final class ConnectionStatusCallback extends RetryingCallback<ConnectionStatus> {

    public final ConnectionStatusRequest request;
    public final ResultCallback callback;

    public ConnectionStatusCallback(int maxRetries, int[] retryCodes, ConnectionStatusRequest request, ResultCallback callback) {
        super(maxRetries, retryCodes);
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(ConnectionStatus status) {
        // The location ID comes from the request, not the reply, so the parsed response is tied to
        // the location that was asked about.
        ConnectionStatusResponse response = ResponseParser.parseConnectionStatus(status, request.getLocationID());
        callback.onSuccess(response);
    }

    @Override
    public final void onFailure2(String error) {
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public final void onError(ApiFailedException exception) {
        callback.onApiError(request.getApiKey(), exception);
    }
}
