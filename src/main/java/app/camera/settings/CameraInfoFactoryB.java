/*
 * Each request, whatever class is asked for, yields a SoundDetectionViewModel wrapping the stored
 * device; the unchecked cast only fits callers asking for that type.
 */
package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.camera.device.CameraDevice;

public final class CameraInfoFactoryB implements ViewModelProvider.Factory {
    public final CameraDevice camera;

    public CameraInfoFactoryB(CameraDevice device) {
        this.camera = device;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SoundDetectionViewModel(camera);
    }
}
