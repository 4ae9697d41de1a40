/*
 * Answers the confirmation dialog SensorListFragment shows before bypassing more than one sensor.
 * Confirming closes the dialog and asks the fragment for a security command under the bypass
 * button's id, which opens the keypad or bypasses at once; cancelling only closes it.
 */
package com.caldeto.tc2.sensors.view;

import android.content.DialogInterface;
import android.os.Parcel;

import logging.Logger2;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;

class BypassConfirmListener implements ConfirmationDialogFragment.OkCancelListener {
    private final int viewId;
    private final SensorListFragment fragment;

    BypassConfirmListener(SensorListFragment fragment) {
        this.fragment = fragment;
        this.viewId = R.id.bypass_sensors_button;
    }

    @Override
    public void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        this.fragment.requestSecurityCommand(this.viewId);
    }

    @Override
    public void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes nothing into the parcel; it only logs.
        Logger2.info(SensorListFragment.TAG, "writeToParcel");
    }
}
