/*
 * Handles the camera list emitted by CamerasManager after a push notification. The progress dialog
 * is dismissed on every emission, and a null list only logs. A non-null list opens the live stream
 * for the camera matching deviceId.
 */
package com.caldeto.tc2.core.view;

import androidx.lifecycle.Observer;

import app.camera2.CamerasManager;
import logging.Logger;

import java.util.List;

public final class CameraListObserver implements Observer {
    public final MainFragment mainFragment;
    public final long deviceId;

    public CameraListObserver(MainFragment mainFragment, long deviceId) {
        this.mainFragment = mainFragment;
        this.deviceId = deviceId;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        MainFragment mainFragment = this.mainFragment;
        mainFragment.dismissProgressDialog();
        if (list == null) {
            Logger.debug("MainFragment", "[PushNotification] camera's list: null ");
            return;
        }
        Logger.debug("MainFragment", "[PushNotification] observer camera's list: " + list.size());
        CamerasManager camerasManager = CamerasManager.INSTANCE;
        mainFragment.startUnicornWatchLiveStreamActivity(camerasManager.getCameraByDeviceId(this.deviceId));
        // removeObservers with the fragment as owner drops every observer that fragment registered
        // on this live data, so the stream is launched once.
        camerasManager.getCameraListLiveData().removeObservers(mainFragment);
    }
}
