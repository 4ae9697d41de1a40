/*
 * First step of a camera lookup. From a camera list it picks the first camera whose device type
 * equals the request's timestamp field. It then requests that camera's live stream with a
 * CameraDetailCallback bound to the same list response. With no match it publishes a Camera Not
 * Found exception under the request's API key, while API failures are published under the key
 * passed to each handler.
 */
package app.camera.callbacks;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

import java.util.ArrayList;
import java.util.Iterator;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.callback2.VideoApiCalls;
import app.partner.GarmeTraCameraRequest;
import app.partner.TimestampRequest;
import app.response.GarmeTraCameraListResponse;
import app.video.callback.ResultCallback;

public final class CameraLookupCallback implements ResultCallback {
    public final CameraRequestHandler owner;
    public final TimestampRequest request;

    public CameraLookupCallback(CameraRequestHandler owner, TimestampRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void onApiError(int apiKey, ApiFailedException error) {
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public final void onExceptionReceived(int apiKey, Exception exception) {
        SubscriptionManager.INSTANCE.publish(apiKey, exception);
    }

    @Override
    public final void onSuccess(BaseResponseModel r) {

        GarmeTraCameraListResponse garmeTraCameraListResponse = (GarmeTraCameraListResponse) r;

        // A null cameras list throws NullPointerException at iterator().
        ArrayList<GarmeTraCamera> garmeTraCameras = garmeTraCameraListResponse.cameras;

        // Linear scan that stops at the first camera whose getDeviceType() equals
        // request.timestamp. If none matches, garmeTraCamera ends up null.
        long lastTimestamp = request.timestamp;
        Iterator<GarmeTraCamera> iterator = garmeTraCameras.iterator();

        GarmeTraCamera garmeTraCamera;
        do {
            if (!iterator.hasNext()) {
                garmeTraCamera = null;
                break;
            }
            garmeTraCamera = iterator.next();
        } while (lastTimestamp != garmeTraCamera.getDeviceType());

        // Example: a timestamp of 5 against device types 3, 5, 5 picks the second camera; against
        // 3, 4 the loop ends with null.
        if (garmeTraCamera != null) {

            GarmeTraCameraRequest garmeTraCameraRequest = new GarmeTraCameraRequest(garmeTraCamera);

            // CameraDetailCallback later stores the found camera into this same list response
            // before publishing it.
            VideoApiCalls.requestLiveStream(new CameraDetailCallback(garmeTraCameraListResponse), garmeTraCameraRequest);

        } else {
            SubscriptionManager.INSTANCE.publish(request.getApiKey(), new Exception("Camera Not Found"));
        }
    }
}
