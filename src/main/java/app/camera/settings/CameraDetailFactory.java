/*
 * Supplies the view model for one camera device: each request, whatever class is asked for, yields
 * an AppChimeAlertViewModel built from the stored device through an unchecked cast.
 */
package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.camera.device.CameraDevice;

public final class CameraDetailFactory implements ViewModelProvider.Factory {
    public final CameraDevice camera;

    public CameraDetailFactory(CameraDevice device) {
        this.camera = device;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new AppChimeAlertViewModel(camera);
    }
}
