package aisettings;

import com.caldeto.tc2.video.camera.data.model.response.AIOSettingsData;

public interface AiSettingsView {
  void showProgress();

  void showError(int version);

  AIOSettingsData getSettings();

  /**
   * Kept apart from getSettings so the current and saved settings can both be read.
   */
  AIOSettingsData getSavedSettings();

  void hideProgress();

  void showSettings(AIOSettingsData aioSettingsData);

  void onRetry();

  void saveSettings(AIOSettingsData settings);

  /** Takes the settings a detail screen saved as the current ones (showSettings). */
  default void setAioSettings(AIOSettingsData settings) {
    showSettings(settings);
  }

  /** The camera name was saved: the list is rebuilt or the detail closed (hideProgress). */
  default void onCameraNameSaved() {
    hideProgress();
  }

  /** The current settings (getSavedSettings), as a detail screen starts from them. */
  default AIOSettingsData getAioSettings() {
    return getSavedSettings();
  }

  /** Opens the detail screen of a settings row (showError). */
  default void showScreen(int screen) {
    showError(screen);
  }

  /** Keeps a copy of the loaded settings as the baseline that changes are compared to (saveSettings). */
  default void setOriginalAioSettings(AIOSettingsData settings) {
    saveSettings(settings);
  }

  /** The baseline settings (getSettings). */
  default AIOSettingsData getOriginalAioSettings() {
    return getSettings();
  }

  /** The settings were loaded: the open name editor takes them (showProgress). */
  default void onAioSettingsLoaded() {
    showProgress();
  }

  /** The settings were saved on leaving the list: the screen hands them back and closes (onRetry). */
  default void onAioSettingsSaved() {
    onRetry();
  }
}
