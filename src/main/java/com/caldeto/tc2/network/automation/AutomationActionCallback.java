/*
 * Turns an automation action reply into a ResultCallback result. A reply counts as success only
 * when it is non-null and has result code 0; its result data is then logged and an
 * ActionResponse(0) is delivered. Other outcomes go to onApiError or onFailure5, keyed by one of
 * two stored requests. The BaseRequestModel is used for rejected replies inside onSuccess, and the
 * CarrierInfoRequest for failure messages and API errors.
 */
package com.caldeto.tc2.network.automation;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.home.data.model.response.ActionResponse;

import app.api.error.ApiFailedException;
import app.common.ApiResponse;
import logging.Logger2;
import app.network.RetryingCallback;
import app.requests.CarrierInfoRequest;
import app.video.callback.ResultCallback;

public final class AutomationActionCallback extends RetryingCallback<ApiResponse> {
    public final ResultCallback callback;
    public final BaseRequestModel request;
    public final CarrierInfoRequest secondaryRequest;

    @Override
    public void onSuccess(ApiResponse response) {
        // The null check must come first, because the code check and the exception fields below
        // both read the reply.
        if (response == null || response.getResultCode() != 0) {
            // A null reply yields an ApiFailedException with null code and data. A reply with code
            // 5, for example, yields one carrying 5 and its result data.
            this.callback.onApiError(this.request.getApiKey(), new ApiFailedException(response == null ? null : Integer.valueOf(response.getResultCode()), response == null ? null : response.getResultData()));
            return;
        }
        Logger2.debug("b", response.getResultData());
        this.callback.onSuccess(new ActionResponse(0));
    }

    @Override
    public void onFailure2(String resultData) {
        // The key comes from secondaryRequest here, not from request as in the rejected-reply path
        // of onSuccess.
        this.callback.onFailure5(this.secondaryRequest.getApiKey(), new Exception(resultData));
    }

    public AutomationActionCallback(int maxRetries, int[] retryResultCodes, ResultCallback resultCallback, BaseRequestModel request2, CarrierInfoRequest secondaryRequest2) {
        super(maxRetries, retryResultCodes);
        this.callback = resultCallback;
        this.request = request2;
        this.secondaryRequest = secondaryRequest2;
    }

    @Override
    public void onError(ApiFailedException ex) {
        this.callback.onApiError(this.secondaryRequest.getApiKey(), ex);
    }
}
