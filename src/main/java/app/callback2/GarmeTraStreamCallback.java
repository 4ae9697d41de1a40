/*
 * Handles the account camera list reply. If the selected session id is not -1, each entry of the
 * reply's GarmeTra camera list becomes a Device built from its name, MAC, serial number and device
 * id, attached to a fresh camera from CameraFactory, and the collected list is passed to the
 * result callback. Plain failures and API errors are logged and reported under the timestamp
 * request's API key.
 */
package app.callback2;

import com.caldeto.tc2.video.camera.VideoUtils;
import com.caldeto.tc2.video.model.camera.Camera;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.caldeto.tc2.video.model.device.Device;

import java.util.ArrayList;

import session.SessionManager;

import logging.Logger2;

import app.api.error.ApiFailedException;

import app.camera.callbacks.CameraLookupCallback;

import app.network.RetryingCallback;

import app.partner.TimestampRequest;

import app.response.AccountCamerasResponse;
import app.response.GarmeTraCameraListResponse;

import app.video.callback.ResultCallback;

import camera.model.CameraFactory;

/**
 * Builds GarmeTraCamera objects from the account's camera list and reports them as one list
 * response.
 */
public final class GarmeTraStreamCallback extends RetryingCallback {
    public final TimestampRequest request;
    public final ResultCallback callback;

    public GarmeTraStreamCallback(int i, int[] iArr, CameraLookupCallback cameraLookupCallback, TimestampRequest timestampRequest) {
        super(i, iArr);
        this.callback = cameraLookupCallback;
        this.request = timestampRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Throws ClassCastException if the result is not an AccountCamerasResponse.
        AccountCamerasResponse accountCamerasResponse = (AccountCamerasResponse) obj;
        int initState = VideoApiCalls.initState;
        StringBuilder stringBuilder = new StringBuilder("edimaxcamerastream response:");
        stringBuilder.append(accountCamerasResponse.getResultData());
        Logger2.info("y", stringBuilder.toString());
        // When the selected id is -1, a failure is reported instead of a camera list.
        if (SessionManager.getSelectedId() != -1) {
            int i = DefaultValues.DEFAULT_VALUE;
            GarmeTraCameraListResponse garmeTraCameraListResponse = new GarmeTraCameraListResponse();
            ArrayList<GarmeTraCamera> arrayList = new ArrayList<>();
            // A null GarmeTra camera list is not an error: the loop is skipped and an empty list
            // is reported.
            if (accountCamerasResponse.getAccountAllCameras().getGarmeTraCameraList() != null) {
                // The loop reads the response-model GarmeTraCamera, a different type from the
                // GarmeTraCamera objects it produces; a null getCameras() throws
                // NullPointerException here.
                for (com.caldeto.tc2.video.camera.data.model.response.GarmeTraCamera garmeTraCamera : accountCamerasResponse.getAccountAllCameras().getGarmeTraCameraList().getCameras()) {
                    Device.DeviceBuilder builder = new Device.DeviceBuilder();
                    builder.name = garmeTraCamera.getCameraName();
                    builder.mac = garmeTraCamera.getMac();
                    builder.serialID = garmeTraCamera.getCameraSerialNumber();
                    // Math.toIntExact throws ArithmeticException when the device id does not fit
                    // in an int, for example 3000000000, which ends the whole reply before the
                    // callback is called.
                    builder.tcid = Math.toIntExact(garmeTraCamera.getDeviceId());
                    Device build = builder.build();
                    GarmeTraCamera createGarmeTraCamera = CameraFactory.createGarmeTraCamera();
                    Camera camera = createGarmeTraCamera.getCamera();
                    camera.device = build;
                    // Without a camera type, neither the device type id nor the camera model is
                    // set here.
                    if (garmeTraCamera.getCameraType() != null) {
                        camera.device.setTypeID(garmeTraCamera.getCameraType());
                        // The same type string sets both the device type id and the model looked
                        // up by name.
                        camera.model = VideoUtils.cameraModelForName(garmeTraCamera.getCameraType());
                    }
                    arrayList.add(createGarmeTraCamera);
                }
            }
            // The list is assigned even when empty, so on this path the callback receives a
            // non-null cameras list.
            garmeTraCameraListResponse.cameras = arrayList;
            this.callback.onSuccess(garmeTraCameraListResponse);
        } else {
            // The reply's cameras are ignored and a fixed message is reported instead.
            this.callback.onFailure5(this.request.getApiKey(), new Exception("No session selected"));
        }
    }

    @Override
    public final void onFailure2(String str) {
        int initState = VideoApiCalls.initState;
        StringBuilder stringBuilder = new StringBuilder("onFailure: ");
        stringBuilder.append(str);
        Logger2.error("y", stringBuilder.toString());
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int initState = VideoApiCalls.initState;
        android.support.v4.media.SoapParameters.logException("onPostAPIFailure: ", apiFailedException, "y");
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }
}
