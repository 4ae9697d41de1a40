package app.camera.settings;

import androidx.lifecycle.MutableLiveData;

import app.camera.device.CameraDevice;
import com.caldeto.tc2.core.data.model.Result;
import com.northstar.connect.R;

/**
 * The model of a camera's device settings screen: the settings list of the camera and the
 * results of its background operations (deleting the detection feedback, fetching the locks),
 * which arrive in {@link #result}.
 */
public class DeviceSettingsViewModel extends SettingsBaseViewModel {
    public static final String TAG = DeviceSettingsViewModel.class.getSimpleName();

    /** The state of the running operation: the same live data as result. */
    public final MutableLiveData<Result<Object>> resultState = result;

    public DeviceSettingsViewModel(CameraDevice repository) {
        this.repository = repository;
    }

    @Override
    public int getTitleRes() {
        return R.string.device_settings;
    }

    /** Publishes the current list again, so observers redraw it. */
    @Override
    public void loadSettings() {
        settingsItems.postValue(settingsItems.getValue());
    }

    @Override
    public void updateSetting(int position, int tag) {
        selectedPosition = position;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
