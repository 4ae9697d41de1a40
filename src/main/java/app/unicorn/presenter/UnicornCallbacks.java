package app.unicorn.presenter;

import app.camera.device.CameraDevice;

import java.util.HashMap;

public interface UnicornCallbacks {

    void setMode(int mode, Integer backGroundColor);

    void onDeviceName(String deviceName);

    void onRefresh();

    void onParams(HashMap<String, Object> params);

    void showItem(CameraDevice cameraDevice);

    /** Opens the settings screen with this id (setMode with no background colour, -1). */
    default void applyMode(int mode) {
        Defaults.applyMode(this, mode);
    }

    /** The camera finished a firmware update: by default its settings are read again. */
    default void onFirmwareUpdated() {
        onRefresh();
    }

    final class Defaults {
        public static void applyMode(final UnicornCallbacks self, final int mode) {
            // Always passes -1 as backGroundColor, never null.
            self.setMode(mode, -1);
        }
    }
}
