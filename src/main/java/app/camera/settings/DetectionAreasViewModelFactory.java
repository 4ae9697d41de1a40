/*
 * Builds a new DetectionAreasViewModel for every requested class without checking it, so the cast
 * to T assumes callers ask for that type.
 */
package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory for creating {@link DetectionAreasViewModel} instances.
 *
 * @see DetectionAreasViewModel
 */
public final class DetectionAreasViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DetectionAreasViewModel();
    }
}
