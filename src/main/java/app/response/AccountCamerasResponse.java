package app.response;

import app.common.ApiResponse;

import com.caldeto.tc2.video.camera.data.model.response.GarmeTraCamera;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the account camera list call: {ResultCode, ResultData} plus all cameras of the
 * location, grouped by family.
 */
public class AccountCamerasResponse extends ApiResponse {

    @SerializedName("AccountAllCameras")
    private AccountAllCameras accountAllCameras = new AccountAllCameras();

    public AccountAllCameras getAccountAllCameras() {
        return accountAllCameras;
    }

    public static class AccountAllCameras {
        @SerializedName("GarmeTraCameraList")
        private GarmeTraCameraList garmeTraCameraList;

        public GarmeTraCameraList getGarmeTraCameraList() {
            return garmeTraCameraList;
        }

        /** The location's own (Unicorn) cameras, each as the device record app.model2.UnicornDevice. */
        @SerializedName("UnicornDevices")
        public ArrayList<app.model2.UnicornDevice> unicornDevices;

        /** The other families: legacy IP cameras, older doorbells (ElleFen), video PIR (AIO) cameras and motion viewers. */
        @SerializedName("CameraList")
        public ArrayList<com.caldeto.tc2.video.camera.data.model.response.Camera> legacyCameras;
        @SerializedName("ElleFenList")
        public ArrayList<com.obrinia.wcf.ElleFenInfo> doorBells;
        @SerializedName("VideoPIRList")
        public ArrayList<com.caldeto.tc2.video.camera.data.model.response.AIOCamera> aioCameras;
        @SerializedName("MotionViewerList")
        public ArrayList<com.caldeto.tc2.video.camera.data.model.response.MotionViewerCamera> motionViewers;
    }

    public static class GarmeTraCameraList {
        @SerializedName("Cameras")
        private ArrayList<GarmeTraCamera> cameras = new ArrayList<>();

        public ArrayList<GarmeTraCamera> getCameras() {
            return cameras;
        }
    }
}
