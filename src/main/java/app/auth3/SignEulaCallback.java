/*
 * Reports a signEula reply to a ResultCallback: a success logs the result data and sends a new
 * ResultResponse, while API errors and failures go on with the request's API key.
 */
package app.auth3;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.api.model.ResultResponse;
import app.common.ApiResponse;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;


import request.model.TimeRangeRequestModel;

/**
 * Handles the signEula response.
 */
public final class SignEulaCallback extends RetryingCallback {

    public final ResultCallback callback;
    public final TimeRangeRequestModel request;

    public SignEulaCallback(int retryCount, int[] retryCodes,
                            ResultCallback callback1, TimeRangeRequestModel request1) {
        super(retryCount, retryCodes);
        callback = callback1;
        request = request1;
    }

    @Override
    public void onSuccess(Object resultData) {
        ApiResponse response = (ApiResponse) resultData;

        // The reply must be an ApiResponse; only its result data is logged.
        Logger2.debug("d", "signEula api onPostSuccess" + response.getResultData());

        response.getResultCode();
        response.getResultData();
        // The response passed on carries none of the reply's fields.
        ResultResponse response1 = new ResultResponse();

        callback.onSuccess(response1);
    }

    @Override
    public void onFailure2(String error) {
        android.support.v4.media.SoapParameters.logError("signEula api failure error ", error, "d");
        // The failure text is wrapped in a plain Exception before being passed on.
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public void onError(ApiFailedException excep) {
        Logger2.debug("d", "signEula api failure exception");
        callback.onApiError(request.getApiKey(), excep);
    }
}
