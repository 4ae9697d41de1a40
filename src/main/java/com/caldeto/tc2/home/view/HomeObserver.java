/*
 * Observes two kinds of live data for the home fragment, chosen by type. For the camera list, it
 * always dismisses the progress dialog and marks the migration as checked, even on null. For a
 * non-null list, it also removes the fragment's camera-list observers. If CamerasManager reports a
 * PelvoVik not initiated, it launches ForceSBMigrationActivity through the fragment's result
 * launcher. For any other type, the value is read as a Boolean that enables or disables the
 * rearrange confirm button.
 */
package com.caldeto.tc2.home.view;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.camera2.CamerasManager;
import com.caldeto.tc2.video.camera.view.ForceSBMigrationActivity;

import logging.Logger;

import java.util.List;

/**
 * Type 0 handles the camera list for the forced PelvoVik migration check; any other type enables or
 * disables the rearrange confirm button.
 */
public final class HomeObserver implements Observer {
    public final int type;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment homeFragment, int type) {
        this.type = type;
        fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                List list = (List) obj;
                int state = HomeFragment.DEFAULT_STATE;
                fragment.dismissProgressDialog();
                CamerasManager camerasManager = CamerasManager.INSTANCE;
                camerasManager.getClass();
                // This is set before the null check, so a null emission also counts as a completed
                // check.
                HomeFragmentKt.setMigrationChecked(camerasManager, true);
                if (list != null) {
                    Logger.debug("HomeFragment", "[Force_PelvoVik_Migration] observer camera's list: " + list);
                    // This drops every camera-list observer registered with the fragment as
                    // lifecycle owner, so those observers receive no later emissions.
                    camerasManager.getCameraListLiveData().removeObservers(fragment);
                    // The migration screen launches only when some PelvoVik has not started
                    // migrating; otherwise nothing further happens.
                    if (camerasManager.hasPelvovikNotInitiated()) {
                        Intent intent = new Intent(fragment.getContext(), ForceSBMigrationActivity.class);
                        // The request code 1001 travels only as an intent extra. The launcher
                        // itself takes no request code.
                        intent.putExtra("requestCode", 1001);
                        fragment.activityResultLauncher.launch(intent);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Unboxing throws NullPointerException if null is ever emitted for this type.
                fragment.getRearrangeConfirmButton().setEnabled(((Boolean) obj).booleanValue());
                return;
        }
    }
}
