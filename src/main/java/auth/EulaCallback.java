/*
 * Routes the outcome of a EULA list request to SubscriptionManager. API errors and other
 * exceptions are published together with the API key of the request the callback was built with. A
 * successful response is cast to EulaListResponse2 and published without a key.
 */
package auth;

import app.api.error.ApiFailedException;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import app.api2.SubscriptionManager;
import logging.Logger2;
import app.model3.EulaListResponse2;

public final class EulaCallback implements ResultCallback {

    public final RequestDispatcher requestDispatcher;

    public final BaseRequestModel requestModel;

    public EulaCallback(RequestDispatcher requestDispatcher, BaseRequestModel baseRequestModel) {
        this.requestDispatcher = requestDispatcher;
        this.requestModel = baseRequestModel;
    }

    @Override
    public final void onApiError(int i, ApiFailedException apiFailedException) {
        SubscriptionManager.INSTANCE.publish(this.requestModel.getApiKey(), apiFailedException);
    }

    @Override
    public final void onFailure5(int i, Exception exc) {
        SubscriptionManager.INSTANCE.publish(this.requestModel.getApiKey(), exc);
    }

    @Override
    public final void onSuccess(BaseResponseModel baseResponseModel) {
        RequestDispatcher dispatcher = RequestDispatcher.instance;
        Logger2.verbose("h", "Entered getEula: onDataReceived ");
        // The cast assumes the response model for this request is an EulaListResponse2; any other
        // type throws ClassCastException before anything is published.
        EulaListResponse2 eulaListResponse2 = (EulaListResponse2) baseResponseModel;
        SubscriptionManager.INSTANCE.publish(eulaListResponse2);
    }
}
