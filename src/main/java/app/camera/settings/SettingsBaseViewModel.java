package app.camera.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.camera.device.CameraDevice;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.northstar.connect.R;
import device.config.SettingState;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base ViewModel class for device setting screens.
 * <p>
 * This abstract class holds the setting items and operation results exposed to UI components.
 * Subclasses must implement abstract hooks for loading settings, updating values,
 * retrieving item types, and obtaining the screen title.
 */
public abstract class SettingsBaseViewModel extends ViewModel {

    /** Tracks whether a setting state result should be posted. */
    public boolean shouldNotify;

    /** LiveData containing the list of available settings for UI binding. */
    public final MutableLiveData<ArrayList<SettingsItem>> settingsItems = new MutableLiveData<>();

    /** LiveData receiving operation results. */
    public final MutableLiveData<Result<Object>> result = new MutableLiveData<>();

    /** The same results LiveData, under the name some setting screens post to. */
    public final MutableLiveData<Result<Object>> settingsData = result;

    /** Repository instance used for executing setting operations. */
    public CameraDevice repository;

    /** Current selected index value. */
    public int selectedPosition;

    /** Name of the setting. */
    public String settingName;

    /** Indicates whether the setting is currently enabled. */
    public boolean isEnabled;

    /** Resource ID used to display a user-facing "saving" message. */
    public int savingMessageRes = R.string.saving;

    /**
     * Returns the resource ID representing the title of the current setting page.
     *
     * @return string resource ID for the setting title.
     */
    public int getTitleRes() {
        return getData();
    }

    /** getTitleRes under the name some setting screens implement it by; -1 (no title) by default. */
    public int getData() {
        return -1;
    }

    /**
     * Loads all available entries or items for the setting list.
     */
    public abstract void loadSettings();

    /** The settings list (settingsItems), as the summary screens observe it. */
    public MutableLiveData<ArrayList<SettingsItem>> getStatus() {
        return settingsItems;
    }

    /** Whether the settings screen shows its save button; most screens save as they change. */
    public boolean isSaveButtonVisible() {
        return false;
    }

    /**
     * Sends the current choice (saveSettings), as the doorbell partition step does on Next; the
     * outcome arrives in result.
     */
    public void refresh() {
        saveSettings();
    }

    /** Loads the settings again (loadSettings), when a summary screen comes back. */
    public void reload() {
        loadSettings();
    }

    /**
     * Updates the state of a selected setting option.
     *
     * @param position the index of the list item that was selected.
     * @param tag      a second value provided by the selection event.
     */
    public void updateSetting(int position, int tag) {
        setData(position, tag);
    }

    /** updateSetting under the name some setting screens implement it by; nothing by default. */
    public void setData(int position, int tag) {
    }

    /** onSettingSelected under the name some setting screens implement it by; nothing by default. */
    public void setData(int position, String tag) {
    }

    /**
     * Returns the item view type for the given position.
     *
     * @param position index of the setting item.
     * @return integer representing the view type.
     */
    public int getItemType(int position) {
        return getNavigationAction(position);
    }

    /** getItemType under the name some setting screens implement it by; -1 (no type) by default. */
    public int getNavigationAction(int position) {
        return -1;
    }

    /**
     * Sends the edited settings to the camera; the outcome is posted on result. Screens that
     * save through another path keep this empty.
     */
    public void saveSettings() {
    }

    /**
     * Returns optional extra value associated with a list item.
     * Subclasses may override for custom behavior.
     *
     * @param id setting identifier.
     * @return extra payload or {@code null} if not supported.
     */
    public Object getExtraValue(int id) {
        // By default no id has an extra value; callers get null for every id unless a subclass
        // overrides this.
        return null;
    }

    /**
     * Hook for handling option selection with associated values.
     * Subclasses may override to implement custom logic.
     */
    public void onSettingSelected(int value1, String value2) {
        setData(value1, value2);
    }

    /**
     * Checks if the current setting type is a special setting handled differently in the UI.
     *
     * @return {@code true} for special settings such as SirenSettingsViewModel.
     */
    public boolean isSpecialSetting() {
        // isInstance also matches subclasses of SirenSettingsViewModel; every other subclass
        // reports false unless it overrides this.
        return SirenSettingsViewModel.class.isInstance(this);
    }

    /**
     * Optional callback invoked by UI or external components.
     */
    public void onMessage(String message) {
    }

    /**
     * Retrieves parameters used when executing a repository operation.
     * Subclasses may override to supply values based on their internal state.
     *
     * @return a map of parameter key-value pairs, or {@code null}.
     */
    public HashMap<String, Object> getParameters() {
        // Callers must accept null, since subclasses that do not override this supply no
        // parameters.
        return null;
    }

    /**
     * Hook that subclasses may override; does nothing by default.
     */
    public void reset() {
    }

    /**
     * Broadcasts a success result regarding the enabled/disabled status
     * of a particular setting.
     *
     * <p>If {@code shouldNotify} is {@code true},
     * a new {@link SettingState} object is created and sent to the {@code result} LiveData stream
     * as a {@link Result.Success}.</p>
     *
     * @param isEnabled A Boolean indicating whether the associated setting should be flagged
     * as enabled ({@code true}) or disabled ({@code false}).
     */
    public final void postSettingState(boolean isEnabled) {
        // shouldNotify starts false, so nothing is posted until a subclass or caller sets it.
        if (shouldNotify) {
            // The parameter shadows the isEnabled field, which stays unchanged. A new SettingState
            // is built on every call, even for a repeated value.
            result.postValue(new Result.Success(new SettingState(isEnabled)));
        }
    }
}
