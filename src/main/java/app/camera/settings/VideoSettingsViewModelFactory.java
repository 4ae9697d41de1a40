package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.camera.device.CameraDevice;

/**
 * Factory for creating {@link VideoSettingsViewModel} instances with a provided {@link CameraDevice} repository.
 * <p>
 * This factory enables the construction of the {@code VideoSettingsViewModel},
 * which requires a CameraDevice as a constructor dependency.
 * </p>
 *
 * @see VideoSettingsViewModel
 * @see CameraDevice
 */
public final class VideoSettingsViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Shared by every view model this factory creates.
     */
    public final CameraDevice repository;

    /**
     * @param repository The repository passed to the ViewModel.
     */
    public VideoSettingsViewModelFactory(CameraDevice repository) {
        this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; any request yields a VideoSettingsViewModel, so asking for
        // another type fails on the unchecked cast at the caller.
        return (T) new VideoSettingsViewModel(repository);
    }
}
