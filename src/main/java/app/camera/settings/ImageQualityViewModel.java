/*
 * Lets the user pick one of four video qualities for a camera and saves the choice. quality holds
 * the string resource of the current pick; buildItems turns it into a checked list and flags
 * whether it differs from the stored value. reset sends the pick to the camera through
 * SaveSettingsCoroutine on the IO dispatcher, which stores the new value in the repository and
 * posts the outcome.
 */
package app.camera.settings;

import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.northstar.connect.R;

import java.util.ArrayList;

import api.request.GenericOperationRequest;
import app.camera2.CamerasManager;
import app.coroutines.CoroutineLauncher;
import util.ViewFinder;
import device.config.ResolutionConfig;
import kotlinx.coroutines.Dispatchers;

public final class ImageQualityViewModel extends SettingsBaseViewModel {
    public int quality;

    public ImageQualityViewModel(long cameraId) {
        // Starts at 480p; loadSettings below replaces it with the stored value at once.
        this.quality = R.string.msg_480p;
        this.selectedPosition = R.string.image_quality;
        // May be null when no camera matches the id; resolveQuality then falls back to 480p.
        this.repository = CamerasManager.INSTANCE.getUnicornCameraByDeviceId(cameraId);
        // Must come after repository is set, since loadSettings reads the stored value from it.
        loadSettings();
    }

    @Override
    public void loadSettings() {
        this.quality = resolveQuality();
        buildItems();
    }

    @Override
    public void updateSetting(int position, int value) {
        // The value is expected to be one of the four quality resources; any other value leaves no
        // row checked and, in reset, is sent as "480p".
        this.quality = value;
        buildItems();
    }

    @Override
    public void reset() {
        // Maps the resource back to the text the camera uses; for example msg_720p_good becomes
        // "720p(Good)" and any unknown resource becomes "480p".
        ResolutionConfig resolutionConfig = new ResolutionConfig(this.quality == R.string.msg_1080p ? "1080p" : this.quality == R.string.msg_720p_better ? "720p(Better)" : this.quality == R.string.msg_720p_good ? "720p(Good)" : "480p");
        GenericOperationRequest genericOperationRequest = new GenericOperationRequest(-1, resolutionConfig, "home.do.videoquality", "");
        // Loading is posted before the launch so observers see it before the save result.
        this.result.postValue(Result.Loading.INSTANCE);
        CoroutineLauncher.launch(ViewFinder.createScope(Dispatchers.getIO()), null, new SaveSettingsCoroutine(genericOperationRequest, this, resolutionConfig, null), 3);
    }

    @Override
    public boolean isSpecialSetting() {
        return true;
    }

    @Override
    public int getTitleRes() {
        // The screen title shows the currently picked quality rather than a fixed heading.
        return this.quality;
    }

    @Override
    public int getItemType(int i) {
        // Every position reports -1, whatever its index.
        return -1;
    }

    // Maps the camera's stored video quality to its string resource
    public final int resolveQuality() {
        // Stored value is read via getUrl; a null repository or an unmatched value both yield
        // msg_480p.
        String value = this.repository != null ? this.repository.getUrl() : null;
        return "1080p".equals(value) ? R.string.msg_1080p : "720p(Better)".equals(value) ? R.string.msg_720p_better : "720p(Good)".equals(value) ? R.string.msg_720p_good : R.string.msg_480p;
    }

    public final void buildItems() {
        ArrayList<SettingsItem> arrayList = new ArrayList<>();
        // Exactly one of the four rows is checked when quality holds a known resource; the order
        // here is the display order from lowest to highest.
        arrayList.add(new SettingsItem(4, R.string.msg_480p, "", this.quality == R.string.msg_480p, 9999));
        arrayList.add(new SettingsItem(4, R.string.msg_720p_good, "", this.quality == R.string.msg_720p_good, 9999));
        arrayList.add(new SettingsItem(4, R.string.msg_720p_better, "", this.quality == R.string.msg_720p_better, 9999));
        arrayList.add(new SettingsItem(4, R.string.msg_1080p, "", this.quality == R.string.msg_1080p, 9999));
        // A trailing row that is never checked, placed after the four choices.
        arrayList.add(new SettingsItem(9, R.string.msg_this_setting_has, "", false, -1));
        this.settingsItems.postValue(arrayList);
        // Flags unsaved changes: stored "1080p" with msg_720p_better picked posts true; picking
        // msg_1080p again posts false.
        postSettingState(this.quality != resolveQuality());
    }
}
