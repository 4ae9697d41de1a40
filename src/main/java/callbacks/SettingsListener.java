package callbacks;

import app.api2.SubscriptionCallback;
import cameraui.CameraSettingsView;

/**
 * A camera settings summary screen as its presenter sees it: the callback for the replies of the
 * settings requests, and the rebuild of its settings list.
 */
public interface SettingsListener extends CameraSettingsView {

    SubscriptionCallback getSubscriptionCallback();

    void setupAdapter();

    @Override
    default SubscriptionCallback getSettingsCallback() {
        return getSubscriptionCallback();
    }

    @Override
    default void onSettingsLoaded() {
        setupAdapter();
    }
}
