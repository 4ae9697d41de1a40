package base.app.video.camera.motion.settings.screen;

import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;
import com.caldeto.tc2.video.garmetra.settings.view.MotionDetectionView;

/**
 * A screen that edits a partner camera's motion areas in a MotionDetectionView: the setting being
 * edited, the view, and the scale from the camera frame to the view (set when the view is
 * measured).
 */
public class MotionSettingsScreen implements MotionDetectionView.Listener {

    public PartnerCameraSetting motionSettings;

    public MotionDetectionView motionDetectionView;

    public float ratioX = 1f;

    public float ratioY = 1f;

    public MotionSettingsScreen() {
    }
}
