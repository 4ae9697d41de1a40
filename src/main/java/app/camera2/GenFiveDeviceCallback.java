/*
 * Merges cameras from a device-list API call into an existing camera list and publishes the list
 * through CamerasManager.INSTANCE.setCameraList. On success, each device from a
 * GetLocationAllDeviceListResponse is converted by GenFiveDeviceConverter and appended. On an API
 * error or failure, the list given to the constructor is published unchanged, so the cameras
 * already known are still shown.
 */
package app.camera2;

import app.camera.callbacks.CameraRequestHandler;
import app.camera.callbacks.GenFiveDeviceConverter;
import app.api.error.ApiFailedException;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.model.camera.ICamera;
import device.GetLocationAllDeviceListResponse;
import logging.Logger2;

import java.util.ArrayList;

public final class GenFiveDeviceCallback implements ResultCallback {
    /**
     * Owned by the caller; onSuccess appends to it in place, so a second success call adds the
     * converted devices again.
     */
    public final ArrayList<ICamera> cameras;

    public GenFiveDeviceCallback(ArrayList<ICamera> arrayList) {
        this.cameras = arrayList;
    }

    @Override // app.video.callback.ResultCallback
    public void onApiError(int apiKey, ApiFailedException apiFailedException) {
        if (apiFailedException != null) {
            apiFailedException.printStackTrace();
        }
        Logger2.d(CamerasManager.TAG, "apikey: " + apiKey + " ex: " + apiFailedException);
        CamerasManager.INSTANCE.setCameraList(this.cameras);
    }

    @Override // app.video.callback.ResultCallback
    public void onFailure5(int apiKey, Exception exc) {
        if (exc != null) {
            exc.printStackTrace();
        }
        Logger2.d(CamerasManager.TAG, "apikey: " + apiKey + " ex: " + exc);
        CamerasManager.INSTANCE.setCameraList(this.cameras);
    }

    @Override // app.video.callback.ResultCallback
    public void onSuccess(BaseResponseModel baseResponseModel) {
        ArrayList deviceList;
        Logger2.d(CamerasManager.TAG, "response gen5 devices: " + baseResponseModel);
        CameraRequestHandler cameraRequestHandler = CameraRequestHandler.getInstance();
        // A response of another type, or null, leaves deviceList null, and the unchanged list is
        // still published.
        GetLocationAllDeviceListResponse getLocationAllDeviceListResponse = baseResponseModel instanceof GetLocationAllDeviceListResponse ? (GetLocationAllDeviceListResponse) baseResponseModel : null;
        if (getLocationAllDeviceListResponse != null) {
            deviceList = getLocationAllDeviceListResponse.getDevices();
        } else {
            deviceList = null;
        }
        cameraRequestHandler.getClass();
        // Converted cameras are gathered here first, then added to the shared list with one
        // addAll.
        ArrayList convertedCameras = new ArrayList();
        if (deviceList != null) {
            deviceList.forEach(new GenFiveDeviceConverter(convertedCameras));
        }
        ArrayList<ICamera> cameraList = this.cameras;
        cameraList.addAll(convertedCameras);
        CamerasManager.INSTANCE.setCameraList(cameraList);
    }
}
