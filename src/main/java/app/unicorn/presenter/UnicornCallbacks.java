package app.unicorn.presenter;

import app.camera.device.CameraDevice;

import java.util.HashMap;

public interface UnicornCallbacks {

    void setMode(int mode, Integer backGroundColor);

    void onDeviceName(String deviceName);

    void onRefresh();

    void onParams(HashMap<String, Object> params);

    void showItem(CameraDevice cameraDevice);

    final class Defaults {
        public static void applyMode(final UnicornCallbacks self, final int mode) {
            // Always passes -1 as backGroundColor, never null.
            self.setMode(mode, -1);
        }
    }
}
