/*
 * Starts an image fetch. The request is cast to DeviceRequest to read its retry count, and a
 * NetworkCoroutine runs an ImageFetchTask built from the request and callback, which reports the
 * result.
 */
package app.securitycard.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import app.analytics.AppHelper;

import app.network.NetworkCoroutine;

import app.request2.DeviceRequest;

import app.video.callback.ResultCallback;

import logging.Logger2;

public final class ImageRequestHandler extends AppHelper {
    public static final int defaultValue = 0;

    public static void requestImage(ResultCallback callback,
                                    BaseRequestModel request) {
        Logger2.info("e", "Enter getImage");
        // The cast throws ClassCastException for any other request model, so callers must pass a
        // DeviceRequest.
        DeviceRequest deviceRequest = (DeviceRequest) request;
        NetworkCoroutine networkCoroutine = new NetworkCoroutine(deviceRequest.getmNumberOfRetries(), new ImageFetchTask(deviceRequest, callback, request));
        // The request's isSerial() value is passed straight to execute; entry and exit are logged
        // around this call.
        networkCoroutine.execute(request.isSerial());
        Logger2.info("e", "Exit getImage");
    }
}
