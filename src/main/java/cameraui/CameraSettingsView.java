package cameraui;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

/**
 * A partner camera settings screen as CameraSettingsPresenter drives it: the callback that
 * receives the replies of the settings load and save requests, and the hook run once the
 * settings are there. The screens implement it through SettingsListener and
 * IGarmetraPartitionListView, which map these to their own names.
 */
public interface CameraSettingsView extends MvpView {

    SubscriptionCallback getSettingsCallback();

    void onSettingsLoaded();
}
