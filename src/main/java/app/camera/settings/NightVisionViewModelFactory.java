package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.camera.device.CameraDevice;

/**
 * Factory for creating {@link NightVisionViewModel} instances with a provided {@link CameraDevice} repository.
 *
 * @see NightVisionViewModel
 */
public final class NightVisionViewModelFactory implements ViewModelProvider.Factory {

    public final CameraDevice repository;

    /**
     * @param repository The repository passed to the ViewModel.
     */
    public NightVisionViewModelFactory(CameraDevice repository) {
        this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; any request yields a NightVisionViewModel, and another type fails
        // on the unchecked cast at the caller.
        return (T) new NightVisionViewModel(repository);
    }
}
