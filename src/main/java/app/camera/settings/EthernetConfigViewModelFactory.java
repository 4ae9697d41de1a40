package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory for creating instances of {@link EthernetConfigViewModel}.
 * <p>
 * This factory provides the required {@link EthernetDetails} to the ViewModel.
 * It ensures type safety by checking that only the expected ViewModel type is created.
 * </p>
 */
public final class EthernetConfigViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Passed unchanged to every EthernetConfigViewModel this factory creates.
     */
    public final EthernetDetails repository;

    /**
     * @param repository The Ethernet details passed to the ViewModel.
     */
    public EthernetConfigViewModelFactory(EthernetDetails repository) {
        this.repository = repository;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts EthernetConfigViewModel or any supertype, such as ViewModel
        // itself; a subclass of it is rejected.
        if (modelClass.isAssignableFrom(EthernetConfigViewModel.class)) {
            return (T) new EthernetConfigViewModel(repository);
        }
        // Every other requested class fails here instead of yielding a mismatched type.
        throw new IllegalArgumentException("ViewModel not found");
    }
}
