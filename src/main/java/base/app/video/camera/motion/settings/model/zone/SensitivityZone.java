package base.app.video.camera.motion.settings.model.zone;

import android.graphics.RectF;

import com.northstar.connect.R;

/**
 * One motion detection area as MotionDetectionView draws it: its bounds in view pixels, its key
 * (the area's index), whether it is shown and selected, and its fill and stroke colour ids.
 */
public class SensitivityZone {

    public RectF bounds;
    public int key;
    public boolean active;
    public boolean visible = true;
    public int sensitivity;
    public int colorId = R.color.motion_zone_fill;
    public int strokeColorId = R.color.motion_zone_stroke;

    public SensitivityZone() {
    }
}
