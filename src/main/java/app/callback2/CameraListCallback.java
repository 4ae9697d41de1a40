/*
 * Turns an account-cameras reply into one CameraListResponse for the listener. Cameras are added
 * by group: the GarmeTra list, then the Unicorn devices, then the legacy, doorbell, video PIR and
 * motion-viewer records that families() adds. A missing reply, camera set or group just adds
 * nothing, so the listener still gets a result, possibly an empty list. The superclass calls
 * onSuccess, onFailure2 and onError. The two failure paths pass the error on with the request's
 * API key.
 */
package app.callback2;

import app.api.error.ApiFailedException;
import app.network.RetryingCallback;
import app.response.AccountCamerasResponse;
import app.response.CameraListResponse;
import app.video.callback.ResultCallback;

import camera.model.CameraFactory;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.video.camera.VideoUtils;
import camera.model.CameraType;

import com.caldeto.tc2.video.model.camera.AIOCamera;
import com.caldeto.tc2.video.model.camera.Camera;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.caldeto.tc2.video.model.camera.MotionViewerCamera;
import com.caldeto.tc2.video.model.camera.TCCamera;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.device.Device;

import java.util.ArrayList;

import logging.Logger2;

/**
 * Key 61 (GetLocationAllCameraListEx): the location's camera list. Each camera of the reply is
 * built as GarmeTraStreamCallback builds it (a factory GarmeTra camera whose device carries the
 * reply's name, MAC, serial and device id, and the model of its camera type) and the listener gets
 * them as one CameraListResponse, after the location's Unicorn cameras and the other families' records
 * (legacy IP cameras, older doorbells, video PIR cameras, motion viewers), each built by its factory. Failures reach the listener with the request's API key.
 */
public final class CameraListCallback extends RetryingCallback<AccountCamerasResponse> {

    /**
     * Gets the built list on success, or the error and the request's API key on failure.
     */
    public final ResultCallback listener;
    public final BaseRequestModel request;

    /**
     * The retry count and codes go to the superclass unchanged; this class only handles the
     * outcomes it reports.
     */
    public CameraListCallback(int retries, int[] retryCodes, ResultCallback listener, BaseRequestModel request) {
        super(retries, retryCodes);
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onSuccess(AccountCamerasResponse response) {
        // The result and list are created before any null check, so a null reply still ends in
        // listener.onSuccess with no cameras.
        CameraListResponse result = new CameraListResponse();
        ArrayList<ICamera> cameras = new ArrayList<>();
        if (response != null && response.getAccountAllCameras() != null
                && response.getAccountAllCameras().getGarmeTraCameraList() != null) {
            for (com.caldeto.tc2.video.camera.data.model.response.GarmeTraCamera item
                    : response.getAccountAllCameras().getGarmeTraCameraList().getCameras()) {
                GarmeTraCamera garmeTraCamera = CameraFactory.createGarmeTraCamera();
                Camera camera = garmeTraCamera.getCamera();
                // A fresh device is built from the reply's name, MAC, serial and id, and it keeps
                // the factory device's partner and configuration.
                Device.DeviceBuilder builder = new Device.DeviceBuilder();
                builder.name = item.getCameraName();
                builder.mac = item.getMac();
                builder.serialID = item.getCameraSerialNumber();
                builder.tcid = (int) item.getDeviceId();
                builder.partner = camera.device.getPartner();
                builder.configuration = camera.device.getConfiguration();
                Device device = builder.build();
                // Type id and model are set only when the reply names a camera type; otherwise the
                // factory camera's model stays.
                if (item.getCameraType() != null) {
                    device.setTypeID(item.getCameraType());
                    camera.model = VideoUtils.cameraModelForName(item.getCameraType());
                }
                // The new device replaces the factory's device only after the model lookup. The
                // camera then carries the reply's identity and the factory's partner and
                // configuration.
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
                // A missing parent device id becomes -1 in the UnicornCamera.
                cameras.add(new com.caldeto.tc2.video.model.camera.UnicornCamera(camera, null, null,
                        item.getParentDeviceId() == null ? -1 : item.getParentDeviceId()));
            }
        }
        // A null reply passes null, which families() treats as no further cameras.
        families(response == null ? null : response.getAccountAllCameras(), cameras);
        Logger2.debug("y", "camera list: " + cameras.size() + " cameras");
        result.cameras = cameras;
        listener.onSuccess(result);
    }

    /** The reply's other families (legacy IP cameras, older doorbells, video PIR cameras, motion viewers), added to the list. */
    private static void families(AccountCamerasResponse.AccountAllCameras all, ArrayList<ICamera> cameras) {
        // With no camera set, none of the four groups is read.
        if (all == null) return;
        for (com.caldeto.tc2.video.camera.data.model.response.Camera item : orEmpty(all.legacyCameras)) {
            Camera camera = CameraFactory.createTcCamera().getCamera();
            camera.device.name = item.getCameraName();
            camera.device.setMac(item.getMac());
            // The feature flags go into the registration date, or an empty string when the reply
            // has none.
            camera.setRegistrationDate(item.getFeatureFlags() == null ? "" : item.getFeatureFlags());
            camera.setEnabled(true);
            cameras.add(new TCCamera(camera));
        }
        for (com.obrinia.wcf.ElleFenInfo item : orEmpty(all.doorBells)) {
            DoorBell doorBell = CameraFactory.createPelvovikCamera();
            doorBell.getCamera().device.name = item.PartnerDeviceName;
            doorBell.getCamera().device.setTcid(item.DeviceID.intValue());
            doorBell.getCamera().device.getPartnerInfo().setId(item.PartnerDeviceID);
            doorBell.partitionID = String.valueOf(item.PartitionId);
            doorBell.lastSeen = item.LockID;
            doorBell.slot = item.IsExistingDoorBellUser;
            // Only a State equal to "online" in any case counts as Online. For example, "ONLINE"
            // gives Online, while "offline" or a null State gives Offline.
            doorBell.getCamera().device.getConfiguration().setStatus("online".equalsIgnoreCase(item.State) ? camera.model.CameraConnectionStatus.Online : camera.model.CameraConnectionStatus.Offline);
            cameras.add(doorBell);
        }
        for (com.caldeto.tc2.video.camera.data.model.response.AIOCamera item : orEmpty(all.aioCameras)) {
            Camera camera = CameraFactory.createTcCamera().getCamera();
            // Video PIR records become panel-camera partners, wrapped with their event info and
            // the flag true.
            camera.partner = CameraType.panelCamera;
            camera.device.name = item.getDeviceName();
            camera.device.setTcid((int) item.getDeviceId());
            camera.device.setMac(item.getMac());
            cameras.add(new AIOCamera(camera, item.getVideoPirEventInfo(), true));
        }
        for (com.caldeto.tc2.video.camera.data.model.response.MotionViewerCamera item : orEmpty(all.motionViewers)) {
            Camera camera = CameraFactory.createTcCamera().getCamera();
            camera.partner = CameraType.motionViewer;
            camera.device.name = item.getCameraName();
            camera.device.setTcid(item.getDeviceId().intValue());
            camera.device.setSerialID(item.getDeviceSerialNumber());
            // Motion viewers are built with every boolean option false and every object option
            // null.
            cameras.add(new MotionViewerCamera(camera, false, false, false, false, false, false, null, null, false, false, false, null));
        }
    }

    /**
     * This returns the list itself when present, or a new empty list, so each loop skips a missing
     * group without its own null check.
     */
    private static <T> java.util.List<T> orEmpty(java.util.List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public void onFailure2(String error) {
        Logger2.error("y", "camera list failed: " + error);
        // The failure text is wrapped in a new Exception; the request's key tells the listener
        // which call failed.
        listener.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public void onError(ApiFailedException error) {
        // The API exception reaches the listener unchanged, keyed like the failure path.
        listener.onApiError(request.getApiKey(), error);
    }
}
