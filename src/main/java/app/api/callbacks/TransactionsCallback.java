/*
 * Delivers the result of a get-transactions request to the listener, converting the reply on the
 * way. The result is cast to TransactionStatus, and its toResponse output, a TransactionResponse,
 * is what the listener receives. On failure, a message string is wrapped in an Exception while an
 * ApiFailedException is forwarded unchanged; both are keyed by the request's api key. Retries are
 * configured through the RetryingCallback base with a count and an array of codes.
 */
package app.api.callbacks;

import api.request.GetTransactionsRequest;

import app.api.error.ApiFailedException;
import app.camera.callbacks.CameraRequestHandler.ApiResultListener;
import logging.Logger2;
import app.model2.TransactionStatus;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.home.data.model.response.TransactionResponse;

public final class TransactionsCallback extends RetryingCallback {
    public final ResultCallback callback;
    public final GetTransactionsRequest request;

    public TransactionsCallback(int retryCount, int[] retryCodes, ApiResultListener listener, GetTransactionsRequest request) {
        super(retryCount, retryCodes);
        this.callback = listener;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        TransactionStatus response = (TransactionStatus) result;
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "getTransactions - onSuccess");
        TransactionResponse transactionResponse = response.toResponse();
        callback.onSuccess(transactionResponse);
    }

    @Override
    public void onFailure2(String message) {
        int initToken = UnicornCameraController.initToken;
        androidx.appcompat.widget.LogMessages.logError("getTransactions - onFailure - ", message, "y");

        int apiKey = request.getApiKey();
        // The message becomes the Exception's detail text, and that text is all the listener gets
        // for this failure.
        Exception errorMsg = new Exception(message);
        callback.onFailure5(apiKey, errorMsg);
    }

    @Override
    public void onError(ApiFailedException error) {
        int initToken = UnicornCameraController.initToken;
        Logger2.logDebug("y", "getTransactions - onApiException");

        int apiKey = request.getApiKey();
        callback.onApiError(apiKey, error);
    }
}
