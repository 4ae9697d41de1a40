package app.camera.settings;

import androidx.lifecycle.MutableLiveData;

import app.camera.device.CameraDevice;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.northstar.connect.R;

import java.util.ArrayList;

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
        loadSettings();
    }

    @Override
    public int getTitleRes() {
        return R.string.device_settings;
    }

    /**
     * The General page's rows: the camera's name, its information, its connectivity, its Wi-Fi
     * change, privacy on disarm and, when the location has locks, the lock it unlocks; each row's
     * key leads to its page (getItemType).
     */
    @Override
    public void loadSettings() {
        ArrayList<SettingsItem> list = new ArrayList<>();
        // The name as the rename last saved it (the configuration of the camera being set).
        app.model2.CameraDevice named = app.camera2.CamerasManager.INSTANCE.getUnicornConfiguration();
        list.add(new SettingsItem(0, R.string.device_name, named != null ? named.getName() : repository == null ? "" : repository.getName(), true, 101));
        list.add(new SettingsItem(0, R.string.device_information, "", true, 102));
        list.add(new SettingsItem(0, R.string.connectivity, "", true, 105));
        list.add(new SettingsItem(0, R.string.change_wifi, "", true, 106));
        list.add(new SettingsItem(0, R.string.privacy_on_disarm, "", true, 103));
        if (!app.automation.AutomationDeviceManager.lockInfos.isEmpty()) {
            list.add(new SettingsItem(0, R.string.locks, "", true, 104));
        }
        settingsItems.postValue(list);
    }

    @Override
    public int getNavigationAction(int key) {
        switch (key) {
            case 101: return 1016;
            case 102: return 1020;
            case 103: return 1023;
            case 104: return 1018;
            case 105: return 1026;
            case 106: return 1021;
            default: return -1;
        }
    }

    @Override
    public void updateSetting(int position, int tag) {
        selectedPosition = position;
    }

}
