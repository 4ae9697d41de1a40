package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory for creating {@link MicrophoneViewModel} instances.
 *
 * @see MicrophoneViewModel
 */
public final class MicrophoneViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; every call returns a new MicrophoneViewModel.
        return (T) new MicrophoneViewModel();
    }
}
