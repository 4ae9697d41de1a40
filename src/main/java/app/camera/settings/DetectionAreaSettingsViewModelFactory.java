package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.camera.device.CameraDevice;

/**
 * Factory for creating instances of {@link DetectionAreaSettingsViewModel}.
 * <p>
 * This factory provides the required {@link CameraDevice} repository to the ViewModel.
 * </p>
 *
 * @see DetectionAreaSettingsViewModel
 * @see CameraDevice
 */
public final class DetectionAreaSettingsViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Shared by every view model this factory creates.
     */
    public final CameraDevice repository;

    /**
     * @param repository The repository passed to the ViewModel.
     */
    public DetectionAreaSettingsViewModelFactory(CameraDevice repository) {
        this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; any request yields a DetectionAreaSettingsViewModel, and another
        // type fails with ClassCastException where the caller uses it.
        return (T) new DetectionAreaSettingsViewModel(repository);
    }
}
