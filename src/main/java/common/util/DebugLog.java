package common.util;

import android.content.Context;
import android.util.Log;

/** Debug log lines of the push set-up, and pixel sizes of the motion settings views. */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }

    /** A dimension read with Resources.getDimension is already in pixels; whole pixels of it. */
    public static int dimensionToPixels(float dimension, Context context) {
        return (int) dimension;
    }

    /** The frame size a partner camera's motion areas are given in (CameraFrameUtils). */
    public static int[] getBaseDimensions(com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting setting) {
        return camera.CameraFrameUtils.getBaseDimensions(setting);
    }

    /** The camera's motion areas as zones in view pixels (CameraFrameUtils). */
    public static android.util.SparseArray<base.app.video.camera.motion.settings.model.zone.SensitivityZone> getScaledZones(
            com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting setting, float ratioX, float ratioY) {
        return camera.CameraFrameUtils.getScaledZones(setting, ratioX, ratioY);
    }
}
