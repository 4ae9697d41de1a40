/*
 * Shared result callback that logs each outcome and forwards it to SubscriptionManager.INSTANCE.
 * Failures are published under the integer received as statusCode, and success publishes the
 * response model itself.
 */
package app.automation;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * Callback for updating device status.
 */
public final class DeviceStatusCallback implements ResultCallback {
    @Override
    public void onApiError(final int statusCode, final ApiFailedException apiException) {
        // getMessage() is called without a guard, so a null exception throws here before anything
        // is published.
        Logger2.logMessage("s", "Entered getDeviceStatus: onApiFailure, apiKey :: "
                + statusCode + " ex :: " + apiException.getMessage());
        // The first argument becomes the publish key, which the log labels as the API key, so
        // subscribers match on the value the API layer passes in.
        SubscriptionManager.INSTANCE.publish(statusCode, apiException);
    }

    @Override
    public void onFailure5(final int statusCode, final Exception exception) {
        Logger2.logMessage("s", "Entered getDeviceStatus: onExceptionReceived, apiKey :: "
                + statusCode + " ex :: " + exception.getMessage());
        SubscriptionManager.INSTANCE.publish(statusCode, exception);
    }

    @Override
    public void onSuccess(final BaseResponseModel respModel) {
        Logger2.logMessage("s", "Entered getDeviceStatus: "
                + "onDataReceived API key: " + respModel.getApiKey());
        // Success has no explicit key; routing depends on the response model.
        SubscriptionManager.INSTANCE.publish(respModel);
    }
}
