package launch;

import app.model2.CameraDevice;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.MainFragment;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.camera.UnicornCamera;

import logging.Logger;

/**
 * Opens a camera's live view once its configuration was fetched (the dashboard's push notification
 * path, posted with a delay by DeviceConfigObserver). Kind 1 is a Unicorn camera opened from a
 * notification; other kinds open it as from the camera list.
 */
public final class CameraLaunchRunnable implements Runnable {

    public final MainFragment mainFragment;
    public final CameraDevice configuration;
    public final UnicornCamera unicornCamera;
    public final ICamera camera;
    public final int kind;

    public CameraLaunchRunnable(MainFragment mainFragment, CameraDevice configuration,
                                UnicornCamera unicornCamera, ICamera camera, int kind) {
        this.mainFragment = mainFragment;
        this.configuration = configuration;
        this.unicornCamera = unicornCamera;
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger.debug("MainFragment", "[PushNotification] launching live view of device " + configuration.getDeviceId());
        UIUtils.startUnicornWatchLive(mainFragment.getContext(), unicornCamera, kind == 1);
    }
}
