package app.callback2;

import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.response.AccountCamerasResponse;
import app.response.CameraListResponse;
import app.video.callback.ResultCallback;

import camera.model.CameraFactory;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.camera.VideoUtils;
import com.caldeto.tc2.video.model.camera.Camera;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.device.Device;

import java.util.ArrayList;

import logging.Logger2;

/**
 * Key 61 (GetLocationAllCameraListEx): the location's camera list. Each camera of the reply is
 * built as GarmeTraStreamCallback builds it (a factory GarmeTra camera whose device carries the
 * reply's name, MAC, serial and device id, and the model of its camera type) and the listener gets
 * them as one CameraListResponse. Failures reach the listener with the request's API key.
 */
public final class CameraListCallback extends RetryingCallback<AccountCamerasResponse> {

    public final ResultCallback listener;
    public final BaseRequestModel request;

    public CameraListCallback(int retries, int[] retryCodes, ResultCallback listener, BaseRequestModel request) {
        super(retries, retryCodes);
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onSuccess(AccountCamerasResponse response) {
        CameraListResponse result = new CameraListResponse();
        ArrayList<ICamera> cameras = new ArrayList<>();
        if (response != null && response.getAccountAllCameras() != null
                && response.getAccountAllCameras().getGarmeTraCameraList() != null) {
            for (com.caldeto.tc2.video.camera.data.model.response.GarmeTraCamera item
                    : response.getAccountAllCameras().getGarmeTraCameraList().getCameras()) {
                GarmeTraCamera garmeTraCamera = CameraFactory.createGarmeTraCamera();
                Camera camera = garmeTraCamera.getCamera();
                Device.DeviceBuilder builder = new Device.DeviceBuilder();
                builder.name = item.getCameraName();
                builder.mac = item.getMac();
                builder.serialID = item.getCameraSerialNumber();
                builder.tcid = (int) item.getDeviceId();
                builder.partner = camera.device.getPartner();
                builder.configuration = camera.device.getConfiguration();
                Device device = builder.build();
                if (item.getCameraType() != null) {
                    device.setTypeID(item.getCameraType());
                    camera.model = VideoUtils.cameraModelForName(item.getCameraType());
                }
                camera.device = device;
                cameras.add(garmeTraCamera);
            }
        }
        if (response != null && response.getAccountAllCameras() != null
                && response.getAccountAllCameras().unicornDevices != null) {
            for (app.model2.UnicornDevice item : response.getAccountAllCameras().unicornDevices) {
                Camera camera = CameraFactory.createUnicornCamera().getCamera();
                camera.device.name = item.getDeviceName();
                camera.device.setTcid(item.getDeviceId());
                camera.device.setSerialID(item.getDeviceSerialNumber());
                camera.device.setTypeID(item.getDeviceType());
                camera.device.setDeviceVariant(item.getDeviceVariant());
                cameras.add(new com.caldeto.tc2.video.model.camera.UnicornCamera(camera, null, null,
                        item.getParentDeviceId() == null ? -1 : item.getParentDeviceId()));
            }
        }
        Logger2.debug("y", "camera list: " + cameras.size() + " cameras");
        result.cameras = cameras;
        listener.onSuccess(result);
    }

    @Override
    public void onFailure2(String error) {
        Logger2.error("y", "camera list failed: " + error);
        listener.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public void onError(ApiFailedException error) {
        listener.onApiError(request.getApiKey(), error);
    }
}
