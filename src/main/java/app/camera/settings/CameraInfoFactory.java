/*
 * Each request, whatever modelClass names, yields a ChimesSettingsViewModel for the stored camera
 * id; the unchecked cast only fits callers asking for that type.
 */
package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class CameraInfoFactory implements ViewModelProvider.Factory {
    public final long cameraId;

    public CameraInfoFactory(long cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ChimesSettingsViewModel(cameraId);
    }
}
