/*
 * Routes the outcome of a EULA text request to SubscriptionManager and logs each path at verbose
 * level under tag "h". Failures of either kind are published with the API key of the stored
 * request model. A successful response is published as an EulaResponse.
 */
package auth;

import app.api.error.ApiFailedException;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import app.api2.SubscriptionManager;
import logging.Logger2;
import app.model3.EulaResponse;

public final class EulaTextCallback implements ResultCallback {

    public final BaseRequestModel requestModel;

    public EulaTextCallback(BaseRequestModel baseRequestModel) {
        this.requestModel = baseRequestModel;
    }

    @Override
    public final void onApiError(int i, ApiFailedException apiFailedException) {
        RequestDispatcher dispatcher = RequestDispatcher.instance;
        Logger2.verbose("h", "Entered getEulaText: onApiFailure ");
        SubscriptionManager.INSTANCE.publish(this.requestModel.getApiKey(), apiFailedException);
    }

    @Override
    public final void onFailure5(int i, Exception exc) {
        RequestDispatcher dispatcher = RequestDispatcher.instance;
        Logger2.verbose("h", "Entered getEulaText: onExceptionReceived ");
        SubscriptionManager.INSTANCE.publish(this.requestModel.getApiKey(), exc);
    }

    @Override
    public final void onSuccess(BaseResponseModel baseResponseModel) {
        RequestDispatcher dispatcher = RequestDispatcher.instance;
        Logger2.verbose("h", "Entered getEulaText: onDataReceived ");
        // The cast throws ClassCastException if the response is not an EulaResponse, so nothing is
        // published in that case.
        SubscriptionManager.INSTANCE.publish((EulaResponse) baseResponseModel);
    }
}
