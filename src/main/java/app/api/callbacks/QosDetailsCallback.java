/*
 * Receives the QoS details fetched for one device, stamps them with the requested device id, and
 * passes the same object on to the listener. Failures go back tagged with the request model's API
 * key. UnicornCameraController.fetchQosDetails builds this callback with one object as both
 * request and requestModel.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.api.request.QosDetailsRequest;

import app.api.error.ApiFailedException;
import app.model2.UnicornGetQosDetails;
import app.video.callback.ResultCallback;

import app.api.callback.ApiSimpleCallback;

import logging.Logger2;

public final class QosDetailsCallback extends ApiSimpleCallback {
    public final QosDetailsRequest request;
    public final ResultCallback callback;
    public final BaseRequestModel requestModel;

    /**
     * Unlike the other callbacks, the listener parameter is typed ResultCallback, so any
     * ResultCallback can be passed here.
     */
    public QosDetailsCallback(int maxRetries, QosDetailsRequest qosDetailsRequest, ResultCallback apiResultListener, BaseRequestModel baseRequestModel) {
        super(maxRetries);
        this.request = qosDetailsRequest;
        this.callback = apiResultListener;
        this.requestModel = baseRequestModel;
    }

    @Override
    public void onSuccess(Object object) {
        // The reply must be a UnicornGetQosDetails; any other type makes the cast throw
        // ClassCastException.
        UnicornGetQosDetails unicornGetQosDetails = (UnicornGetQosDetails) object;
        Logger2.info("y", "getUnicornQosDetails: onSuccess");
        // The reply object is changed in place. Its deviceId is overwritten with the request's, so
        // the listener gets the device id of the request that produced it, whatever the reply
        // held.
        unicornGetQosDetails.deviceId = this.request.deviceId;
        this.callback.onSuccess(unicornGetQosDetails);
    }


    @Override
    public void onFailure2(String message) {
        Logger2.error("y", "getUnicornQosDetails: onFailure: " + message);
        // The message is wrapped in an Exception for onFailure5, while an ApiFailedException goes
        // unchanged to onApiError.
        this.callback.onFailure5(this.requestModel.getApiKey(), new Exception(message));

    }

    @Override
    public void onError(ApiFailedException apiFailedException) {
        android.support.v4.media.SoapParameters.logException("getUnicornQosDetails: onApiException: ", apiFailedException, "y");
        this.callback.onApiError(this.requestModel.getApiKey(), apiFailedException);
    }

}
