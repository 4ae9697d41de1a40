/*
 * Dialog listener that asks to turn Bluetooth on for the panel connectivity step: cancelling only
 * dismisses the dialog, while confirming dismisses it and then enables Bluetooth in a way that
 * depends on the Android version.
 */
package com.caldeto.tc2.home.panelwifisetup.view;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class EnableBluetoothDialogListener implements ConfirmationDialogFragment.OkCancelListener {
    public final PanelConnectivityFragment fragment;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    public EnableBluetoothDialogListener(PanelConnectivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmed(DialogInterface dialog) {
        dialog.dismiss();
        // From Android 13, BluetoothAdapter.enable() is deprecated, so the system enable-request
        // screen is launched through the fragment's result launcher. Older versions switch the
        // adapter on directly, which needs fragment.bluetoothAdapter to be non-null.
        if (AppUtils.isAndroid13OrLater()) {
            Intent enableBluetoothIntent =
                    new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBluetoothIntent.putExtra("requestCode", -9998);
            fragment.activityResultLauncher.launch(enableBluetoothIntent);
            return;
        }
        fragment.bluetoothAdapter.enable();
    }
}
