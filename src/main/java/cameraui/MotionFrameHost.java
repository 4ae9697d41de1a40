package cameraui;

import com.caldeto.tc2.video.camera.data.model.response.PartnerCameraSetting;

/**
 * The motion area editor screen of a partner camera: it is given the camera setting whose motion
 * areas it edits, and is told when the edited areas were applied to the setting.
 */
public interface MotionFrameHost {

    void setCameraSetting(PartnerCameraSetting setting);

    /** The edited areas were written into the setting: show that setting. */
    default void onMotionSettingsUpdated(PartnerCameraSetting setting) {
        setCameraSetting(setting);
    }
}
