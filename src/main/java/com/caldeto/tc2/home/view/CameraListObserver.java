/*
 * Watches camera-list updates for the home fragment and compares each emitted list with the list
 * captured at construction. A null emission and the same list instance only log. A different
 * instance logs the old and new lists, removes the camera-list observers owned by the fragment,
 * dismisses its progress dialog and refreshes the widget adapter.
 */
package com.caldeto.tc2.home.view;

import androidx.lifecycle.Observer;

import app.camera2.CamerasManager;

import logging.Logger;

import java.util.List;

public final class CameraListObserver implements Observer {
    public final HomeFragment fragment;
    public final List cameras;

    public CameraListObserver(HomeFragment homeFragment, List list) {
        this.fragment = homeFragment;
        this.cameras = list;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int state = HomeFragment.DEFAULT_STATE;
        HomeFragment homeFragment = this.fragment;
        homeFragment.getClass();
        if (list == null) {
            Logger.debug("HomeFragment", "[PelvoVik_Migration] camera's list: null ");
        } else if (this.cameras != list) {
            Logger.debug("HomeFragment", "[PelvoVik_Migration] camera's list: old cameras " + this.cameras);
            Logger.debug("HomeFragment", "[PelvoVik_Migration] camera's list: new cameras " + list);
            Logger.debug("HomeFragment", "[PelvoVik_Migration] observer camera's list: " + list.size());
            // removeObservers drops every observer registered on this live data with the fragment
            // as lifecycle owner.
            CamerasManager.INSTANCE.getCameraListLiveData().removeObservers(homeFragment);
            homeFragment.dismissProgressDialog();
            homeFragment.widgetAdapter.notifyDataSetChanged();
        } else {
            Logger.debug("HomeFragment", "[PelvoVik_Migration] returning since not updated yet");
        }
    }
}
