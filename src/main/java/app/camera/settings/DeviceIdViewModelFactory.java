package app.camera.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory for creating {@link SpeakerVolumeViewModel} instances with a provided device ID.
 * <p>
 * This factory simplifies ViewModel initialization by injecting the required
 * {@code deviceId} into the {@link SpeakerVolumeViewModel}.
 *
 * @see SpeakerVolumeViewModel
 */
public final class DeviceIdViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Passed unchanged to every SpeakerVolumeViewModel this factory creates.
     */
    public final long deviceId;

    /**
     * @param deviceId The unique identifier of the device for which the ViewModel is created.
     */
    public DeviceIdViewModelFactory(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; any request yields a SpeakerVolumeViewModel, and another type
        // fails with ClassCastException where the caller uses it.
        return (T) new SpeakerVolumeViewModel(deviceId);
    }
}
