/*
 * Reacts to a camera whose state has changed: it finds the first camera in the fragment's list
 * with the same device type, asks the list adapter to redraw that row, then shows a long toast
 * when the firmware upgrade state is Upgradable or UpgradeFailed. Any other upgrade state is only
 * logged.
 */
package com.caldeto.tc2.video.camera.view;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import logging.Logger2;


import camera.model.FirmwareUpgradeState;

import com.caldeto.tc2.video.model.camera.ICamera;
import com.northstar.connect.R;

import java.util.Iterator;
import java.util.List;

public final class FirmwareStatusListener implements Observer {
        public final CameraTabFragment fragment;

        public FirmwareStatusListener(CameraTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onChanged(Object obj) {
            ICamera iCamera = (ICamera) obj;
            int i = CameraTabFragment.DEFAULT_INDEX;
            Integer num = null;
            List<ICamera> cameras = fragment.cameraList;
            Integer deviceType = iCamera.getDeviceType();
            if (cameras != null) {
                Iterator it = cameras.iterator();
                int index = 0;
                // Linear search in which index counts the rows passed; reaching the end sets -1,
                // and a null device type on the changed camera matches nothing. Example: device
                // types [3, 5, 5] searched for 5 give 1, the first match.
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    int current = ((ICamera) it.next()).getDeviceType();
                    boolean matches = (deviceType != null && current == deviceType.intValue());
                    if (matches == true) {
                        break;
                    }
                    ++index;
                }
                num = index;
            }
            int position = num;
            androidx.appcompat.widget.LogMessages.logNumber("Update position: ", position, "CameraTabFragment");


            // -1, or an index at or past the list end, skips the redraw.
            if ((position >= 0) && (position < fragment.cameraList.size()))
                fragment.cameraListAdapter.notifyItemChanged(position);


            Logger2.log("CameraTabFragment", "Firware status: " + iCamera.getCamera().getFirmwareState().getUpgradeState());
            // The upgrade state is read again from the camera for each check; Upgradable leads to
            // the success message and UpgradeFailed to the failure message.
            if (iCamera.getCamera().getFirmwareState().getUpgradeState() == FirmwareUpgradeState.Upgradable) {
                Logger2.log("CameraTabFragment", "Successfully updated firmware: " + iCamera.getCamera().getFirmwareState().getUpgradeState());
                String msg = fragment.getString(R.string.msg_successfully_updated_firmware);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the change arrives.
                Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_LONG).show();

            } else if (iCamera.getCamera().getFirmwareState().getUpgradeState() == FirmwareUpgradeState.UpgradeFailed) {
                Logger2.log("CameraTabFragment", "Firmware update Failed: " + iCamera.getCamera().getFirmwareState().getUpgradeState());
                String fmsg = fragment.getString(R.string.msg_firmware_update_failed);
                Toast.makeText(fragment.requireActivity(), fmsg, Toast.LENGTH_LONG).show();
            }
        }
    }
