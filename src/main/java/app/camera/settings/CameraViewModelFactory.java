/*
 * Chooses among three settings view models by looking up the camera's current state in
 * CamerasManager instead of trusting the passed device object.
 */
package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.camera.device.CameraDevice;
import app.camera2.CamerasManager;
import com.caldeto.tc2.video.model.camera.ICamera;

public final class CameraViewModelFactory implements ViewModelProvider.Factory {
    public final CameraDevice camera;

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        CamerasManager manager = CamerasManager.INSTANCE;
        // A null camera looks up id -1, which most likely finds nothing and so leads to the
        // CameraInfoViewModel branch.
        long deviceId = -1;
        if (this.camera != null) {
            deviceId = this.camera.getDeviceTcid();
        }
        ICamera cameraByDeviceId = manager.getCameraByDeviceId(deviceId);
        // A lookup result of any other ICamera type is treated as not found.
        if (!(cameraByDeviceId instanceof CameraDevice)) {
            cameraByDeviceId = null;
        }
        CameraDevice cameraDevice = (CameraDevice) cameraByDeviceId;
        // Online gives DoorbellSettingsModel; not found or not live gives CameraInfoViewModel,
        // possibly with a null device; live but offline gives ConnectionSettingsViewModel.
        return (cameraDevice != null && cameraDevice.isOnline()) ? (T) new DoorbellSettingsModel(cameraDevice) : (cameraDevice == null || !cameraDevice.isLive()) ? (T) new CameraInfoViewModel(cameraDevice) : (T) new ConnectionSettingsViewModel(cameraDevice);
    }

    public CameraViewModelFactory(CameraDevice cameraDevice) {
        this.camera = cameraDevice;
    }
}
