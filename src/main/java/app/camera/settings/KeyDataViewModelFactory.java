package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory for creating {@link VideoOrientationViewModel} instances with injected dependencies.
 * <p>
 * It ensures the ViewModel is initialized with a key and a byte array.
 * </p>
 *
 * @see VideoOrientationViewModel
 */
public final class KeyDataViewModelFactory implements ViewModelProvider.Factory {

    public final String key;
    public final byte[] data;

    /**
     * @param key  The key passed to the ViewModel.
     * @param data The byte array passed to the ViewModel.
     */
    public KeyDataViewModelFactory(String key, byte[] data) {
        this.key = key;
        // The caller's array itself is stored, not a copy, so later changes to it reach view
        // models created afterwards.
        this.data = data;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; any request yields a VideoOrientationViewModel.
        return (T) new VideoOrientationViewModel(key, data);
    }
}
