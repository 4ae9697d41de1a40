package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ImageQualityFactory implements ViewModelProvider.Factory {
    public final long cameraId;

    public ImageQualityFactory(long cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * Returns an ImageQualityViewModel whatever modelClass asks for; the cast is unchecked.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ImageQualityViewModel(cameraId);
    }
}
