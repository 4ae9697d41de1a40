package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.camera.device.CameraDevice;

/**
 * Factory for creating {@link DeviceSettingsViewModel} instances with a {@link CameraDevice} repository.
 *
 * @see DeviceSettingsViewModel
 */
public final class DeviceSettingsViewModelFactory implements ViewModelProvider.Factory {

    public final CameraDevice repository;

    /**
     * @param repository The repository passed to the ViewModel.
     */
    public DeviceSettingsViewModelFactory(CameraDevice repository) {
        this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; any request yields a DeviceSettingsViewModel, and another type
        // fails on the unchecked cast at the caller.
        return (T) new DeviceSettingsViewModel(repository);
    }
}
