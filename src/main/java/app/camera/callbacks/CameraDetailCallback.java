/*
 * Second step of a camera lookup. On success it copies the single camera from the live-stream
 * response into the list response given at construction and publishes that list response. Failures
 * are published under the list response's API key.
 */
package app.camera.callbacks;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.response.GarmeTraCameraListResponse;
import app.response.GarmeTraCameraResponse;
import app.video.callback.ResultCallback;

public final class CameraDetailCallback implements ResultCallback {
    public final GarmeTraCameraListResponse response;

    public CameraDetailCallback(GarmeTraCameraListResponse response) {
        this.response = response;
    }

    @Override
    public final void onApiError(int apiKey, ApiFailedException error) {
        // The error is keyed by the list response, not by the apiKey argument; onExceptionReceived
        // does the same.
        SubscriptionManager.INSTANCE.publish(response.getApiKey(), error);

    }

    @Override
    public final void onExceptionReceived(int apiKey, Exception exception) {
        SubscriptionManager.INSTANCE.publish(response.getApiKey(), exception);
    }

    @Override
    public final void onSuccess( BaseResponseModel model) {
        GarmeTraCamera garmeTraCamera = ((GarmeTraCameraResponse) model).camera;
        response.camera = garmeTraCamera;
        SubscriptionManager.INSTANCE.publish(response);
    }
}
