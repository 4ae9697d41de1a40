/*
 * Reacts to each state of the device configuration fetch. Loading shows the progress dialog.
 * Success dismisses it and, when the configuration fetched into CamerasManager belongs to this
 * camera, schedules CameraLaunchRunnable 500 ms later and stops observing. Any other value
 * dismisses the dialog and logs a failure.
 */
package com.caldeto.tc2.core.view;

import androidx.lifecycle.Observer;

import app.camera2.CamerasManager;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.camera.UnicornCamera;
import app.model2.CameraDevice;
import json.JsonSerializer;
import launch.CameraLaunchRunnable;
import logging.Logger;

public final class DeviceConfigObserver implements Observer {
    public final ICamera camera;
    public final MainFragment mainFragment;

    public DeviceConfigObserver(MainFragment mainFragment, ICamera iCamera) {
        this.mainFragment = mainFragment;
        this.camera = iCamera;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        MainFragment mainFragment = this.mainFragment;
        boolean z = result instanceof Result.Loading;
        // A null result fails both instanceof tests and ends in the failure branch.
        if (z) {
            mainFragment.showProgressDialog();
        } else if (result instanceof Result.Success) {
            mainFragment.dismissProgressDialog();
            CameraDevice unicornConfiguration = CamerasManager.unicornConfiguration;
            Logger.debug("MainFragment", "[PushNotification] fetchDeviceConfiguration success: with deviceId: " + unicornConfiguration.getDeviceId() + " - " + new JsonSerializer().toJson(unicornConfiguration));
            ICamera iCamera = this.camera;
            // The camera must be a UnicornCamera; any other ICamera throws ClassCastException
            // here.
            UnicornCamera unicornCamera = (UnicornCamera) iCamera;
            // On a mismatch the observer stays registered, so a later Success for the right device
            // can still launch the camera.
            if (unicornCamera.getDeviceId() == unicornConfiguration.getDeviceId()) {
                Logger.debug("MainFragment", "[PushNotification] configuration deviceId is matching with camera device id: " + unicornConfiguration.getDeviceId() + " device id: " + unicornCamera.getDeviceId());
                mainFragment.mainHandler.postDelayed(new CameraLaunchRunnable(mainFragment, unicornConfiguration, unicornCamera, iCamera, 1), 500L);
                CamerasManager.configurationStatusLiveData.removeObservers(mainFragment);
            }
        } else {
            Logger.debug("MainFragment", "[PushNotification] failed fetchDeviceConfiguration api");
            mainFragment.dismissProgressDialog();
        }
    }
}
