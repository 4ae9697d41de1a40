package common;

import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;

import app.common.ZoneStatusUtils;

/**
 * Comparison of partner camera settings.
 */
public final class CompareUtils {

    private CompareUtils() {
    }

    /** True when the edited setting differs from the original one. */
    public static boolean isChanged(PartnerCameraSetting original, PartnerCameraSetting edited) {
        return !ZoneStatusUtils.settingsEqual(original, edited);
    }
}
