package camera;

import android.graphics.RectF;
import android.util.SparseArray;

import com.caldeto.tc2.video.camera.data.model.response.MotionArea;
import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;

import java.util.ArrayList;

import base.app.video.camera.motion.settings.model.zone.SensitivityZone;

/**
 * Geometry of a partner camera's frame: the frame size that its motion areas are given in, and
 * the areas scaled to a view.
 */
public final class CameraFrameUtils {

    /** Frame size used when the camera does not give its resolution. */
    public static final int DEFAULT_WIDTH = 640;
    public static final int DEFAULT_HEIGHT = 480;

    private CameraFrameUtils() {
    }

    /**
     * Width and height of the camera frame, read from the setting's maximum resolution
     * ("1280x720", "1280*720"), else 640 x 480.
     */
    public static int[] getFrameSize(PartnerCameraSetting setting) {
        int[] size = {DEFAULT_WIDTH, DEFAULT_HEIGHT};
        String resolution = setting != null ? setting.getMaxResolution() : null;
        if (resolution != null) {
            String[] parts = resolution.trim().split("[xX*]");
            if (parts.length == 2) {
                try {
                    int width = Integer.parseInt(parts[0].trim());
                    int height = Integer.parseInt(parts[1].trim());
                    if (width > 0 && height > 0) {
                        size[0] = width;
                        size[1] = height;
                    }
                } catch (NumberFormatException ignored) {
                    // not a size: keep the default
                }
            }
        }
        return size;
    }

    /** The frame size the motion areas are given in (see getFrameSize). */
    public static int[] getBaseDimensions(PartnerCameraSetting setting) {
        return getFrameSize(setting);
    }

    /**
     * The setting's motion areas as zones in view pixels, keyed by area index: each area's start
     * point and size are multiplied by the x and y ratios. An area with sensitivity 0 is off and
     * not shown.
     */
    public static SparseArray<SensitivityZone> getScaledZones(PartnerCameraSetting setting, float ratioX, float ratioY) {
        SparseArray<SensitivityZone> zones = new SparseArray<>();
        if (setting == null) {
            return zones;
        }
        ArrayList<MotionArea> areas = setting.getMotionAreas();
        if (areas == null) {
            return zones;
        }
        for (int i = 0; i < areas.size(); i++) {
            MotionArea area = areas.get(i);
            SensitivityZone zone = new SensitivityZone();
            zone.key = i;
            zone.sensitivity = area.getSensitivity();
            zone.visible = area.getSensitivity() > 0;
            zone.active = i == 0;
            float left = area.getStartX() * ratioX;
            float top = area.getStartY() * ratioY;
            zone.bounds = new RectF(left, top, left + area.getWidth() * ratioX, top + area.getHeight() * ratioY);
            zones.put(i, zone);
        }
        return zones;
    }
}
