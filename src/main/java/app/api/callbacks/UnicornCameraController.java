/*
 * Starts a QoS-details request for one device and routes its outcome through QosDetailsCallback to
 * the given listener.
 */
package app.api.callbacks;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.network.camera.ICameraManager;

import app.api.request.QosDetailsRequest;

import app.analytics.AppHelper;
import app.cache.error.CacheClearedException;
import app.network.ApiServiceFactory;
import app.video.callback.ResultCallback;

import logging.Logger2;

public final class UnicornCameraController extends AppHelper {

    /**
     * Read (and ignored) by the camera callbacks and CameraRequestHandler before they run, so this
     * class is initialised first; they hold no state.
     */
    public static int initToken;

    /** Same role as initToken. */
    public static int initialValue;

    public static void fetchQosDetails(ResultCallback apiResultListener, BaseRequestModel baseRequestModel) {
        Logger2.debug("y", "Enter getUnicornQosDetails");
        // The model must be a QosDetailsRequest. The cast sits outside the try, so any other type
        // throws ClassCastException to the caller.
        QosDetailsRequest qosDetailsRequest = (QosDetailsRequest) baseRequestModel;
        try {
            ICameraManager cameraManager = ApiServiceFactory.createLoginService(ICameraManager.class);
            // The same object serves as both request and requestModel. QosDetailsCallback receives
            // the model's getmNumberOfRetries value and delivers the result or failure to the
            // listener.
            cameraManager.getQosDetails(qosDetailsRequest.deviceId).enqueue(new QosDetailsCallback(baseRequestModel.getmNumberOfRetries(), qosDetailsRequest, apiResultListener, baseRequestModel));
            Logger2.debug("y", "Exit getUnicornQosDetails");
        } catch (CacheClearedException exception) {
            Logger2.error("y", "getUnicornQosDetails caught cache clear exception");
        }
    }
}
