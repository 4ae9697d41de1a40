package callbacks;

import com.caldeto.tc2.video.camera.data.model.response.CameraStatusInfo;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;

import com.caldeto.tc2.video.garmetra.settings.view.interfaces.IGarmetraSettingCallback;

import java.util.ArrayList;

/**
 * Host of the partner (Garmetra) camera settings screens, implemented by GarmetraSettingsActivity.
 * It keeps the camera's current and backup settings and the snapshot, opens the detail screens and
 * returns the result. The screens call it by several names; the default methods pass those to the
 * host's own members.
 */
public interface DeviceInfoHost extends IGarmetraSettingCallback {

    void onItemSelected(int position);

    void onSettingsSaved();

    void onSettingsChanged();

    PartnerCameraSetting getBackupSettings();

    void setBackupSettings(PartnerCameraSetting backupSettings);

    void onFailure();

    PartnerCameraSetting getCameraSettings();

    void setCameraSettings(PartnerCameraSetting cameraSettings);

    void reloadSettingsFragment();

    void refreshSettingsFragment();

    void finishWithPosition(int result);

    void onBackPressedAction();

    void setImageBytes(byte[] imageBytes);

    byte[] getImageBytes();

    void finishWithResult();

    void refreshFragments();

    void addCameraStatuses(ArrayList<CameraStatusInfo> cameraStatusList);

    /** Opens the screen of the given item code. */
    default void navigateTo(int itemCode) {
        onItemSelected(itemCode);
    }

    /** Opens the screen of the summary row the user picked. */
    default void onSettingSelected(int itemCode) {
        onItemSelected(itemCode);
    }

    default PartnerCameraSetting getCameraSetting() {
        return getCameraSettings();
    }

    default PartnerCameraSetting getPartnerCameraSetting() {
        return getCameraSettings();
    }

    default void updateCameraSetting(PartnerCameraSetting setting) {
        setCameraSettings(setting);
    }

    /** The settings as loaded from the server, kept to see later whether anything changed. */
    default PartnerCameraSetting getOriginalSettings() {
        return getBackupSettings();
    }

    /** Settings loaded from the server become the baseline that a later save compares with. */
    default void onCameraSettingLoaded(PartnerCameraSetting setting) {
        setBackupSettings(setting);
    }

    default void onSettingsFetched(PartnerCameraSetting setting) {
        setBackupSettings(setting);
    }

    default void onCameraSettingSaved() {
        onSettingsSaved();
    }

    /** A detail screen changed the settings: keep them and update the summary pane. */
    default void onSettingsChanged(PartnerCameraSetting setting) {
        setCameraSettings(setting);
        reloadSettingsFragment();
    }

    default void onNightModeChanged() {
        refreshSettingsFragment();
    }

    default void onAudioSettingsChanged() {
        refreshSettingsFragment();
    }

    /** The settings of the setup flow were saved: return them to the caller. */
    default void onSettingsUpdated() {
        finishWithResult();
    }

    default void refreshViews() {
        refreshFragments();
    }

    default void onCameraStatusUpdated(ArrayList<CameraStatusInfo> cameraStatuses) {
        addCameraStatuses(cameraStatuses);
    }

    default void saveSnapshot(byte[] snapshot) {
        setImageBytes(snapshot);
    }

    default byte[] getSnapshot() {
        return getImageBytes();
    }

    /** A settings screen saved the camera's settings: keep them and update the summary. */
    @Override
    default void onPartnerCameraSettingUpdated(PartnerCameraSetting setting) {
        if (setting != null) {
            setCameraSettings(setting);
        }
        onSettingsSaved();
    }
}
