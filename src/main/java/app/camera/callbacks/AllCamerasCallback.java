/*
 * Handles the all-cameras list request. Failures are logged and published to SubscriptionManager
 * under the API key passed in. A success is stored on the owning CameraRequestHandler and
 * published as a CameraListResponse whose cameras list is not null.
 */
package app.camera.callbacks;

import androidx.appcompat.widget.LogMessages;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.ArrayList;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.response.CameraListResponse;
import app.video.callback.ResultCallback;
import logging.Logger2;

public final class AllCamerasCallback implements ResultCallback {
    public final CameraRequestHandler owner;

    public AllCamerasCallback(CameraRequestHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onApiError(int apiKey, ApiFailedException error) {
        CameraRequestHandler handler = CameraRequestHandler.instance;
        Logger2.logError("b", LogMessages.builderOf("onApiFailure... mApiKey :: ", apiKey, " ResultCode").append(error.resultCode).toString());
        SubscriptionManager.INSTANCE.publish(apiKey, error);
    }

    @Override
    public final void onExceptionReceived(final int apiKey, final Exception exception) {
        CameraRequestHandler handler = CameraRequestHandler.instance;
        Logger2.logError("b", LogMessages.builderOf("onExceptionReceived... mApiKey :: ", apiKey, " Exception").append(exception.getMessage()).toString());
        SubscriptionManager.INSTANCE.publish(apiKey, exception);
    }

    @Override
    public final void onSuccess(BaseResponseModel model) {
        CameraRequestHandler handler = CameraRequestHandler.instance;
        Logger2.logInfo("b", "onDataReceived... mApiKey :: " + model.getApiKey());

        // The cast throws ClassCastException for any other response type, and the store happens
        // before the lock is taken.
        owner.pendingRequest = (CameraListResponse) model;

        synchronized (owner) {
            // Read back inside the lock, so the value published is whatever the owner holds at
            // this point, not necessarily the model just stored.
            CameraListResponse aioCameraListResponse = owner.pendingRequest;

            if (aioCameraListResponse != null) {
                // A missing camera list is replaced in place with an empty one, so subscribers can
                // iterate without a null check.
                if (aioCameraListResponse.cameras == null) {
                    aioCameraListResponse.cameras = new ArrayList<>();
                }

                SubscriptionManager.INSTANCE.publish(owner.pendingRequest);
                Logger2.logDebug("b", "publishCompleteCameraList mAIOCameraResponse not null, mAllCameraListResponse not null");

            }
        }
    }
}
