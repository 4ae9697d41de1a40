/*
 * Passes the outcome of an add-device API call on to SubscriptionManager.INSTANCE, logging each
 * callback first. The request model is kept because the failure callbacks receive only a status
 * code. Failures are published under the request's own API key, while success publishes the
 * response model as it stands.
 */
package app.automation;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import logging.Logger2;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

/**
 * Result callback for adding new device.
 */
public final class AddNewDeviceCallback implements ResultCallback {
    /**
     * Constructs a new instance.
     *
     * @param model the model
     */
    public AddNewDeviceCallback(final BaseRequestModel model) {
        super();
        // Held so the failure paths can read the API key of the request that was sent.
        this.model = model;
    }

    @Override
    public void onApiError(final int statusCode, final ApiFailedException apiException) {
        Logger2.logMessage("s", "Entered addNewDevice: onApiFailure ");
        // Publishes under model.getApiKey() rather than statusCode, so subscribers can match the
        // error to the request that produced it.
        SubscriptionManager.INSTANCE.publish(model.getApiKey(), apiException);
    }

    @Override
    public void onFailure5(final int statusCode, final Exception exception) {
        Logger2.logMessage("s", "Entered addNewDevice: onExceptionReceived ");
        // Same key as the API error path, so subscribers see both kinds of failure under one key.
        SubscriptionManager.INSTANCE.publish(model.getApiKey(), exception);
    }

    @Override
    public void onSuccess(final BaseResponseModel respModel) {
        Logger2.logMessage("s", "Entered addNewDevice: onDataReceived ");
        // Unlike the failure paths, success does not use the stored request; whatever key the
        // response model carries decides who receives it.
        SubscriptionManager.INSTANCE.publish(respModel);
    }

    /** The model. */
    public final BaseRequestModel model;
}
