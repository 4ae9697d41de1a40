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
}
