/*
 * Handles the buttons of the notification-permission dialog that GeofenceMapFragment shows for
 * permission state 3. The positive button opens this app's system settings. The negative one moves
 * on to the fragment's prompt to configure another location. Both dismiss the dialog first.
 */
package com.caldeto.tc2.geofence.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class AppSettingsListener implements ConfirmationDialogFragment.OkCancelListener {
    public final GeofenceMapFragment fragment;

    public AppSettingsListener(GeofenceMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegativeButtonClick(DialogInterface dialog) {
        dialog.dismiss();
        fragment.promptConfigureAnotherLocation();
    }

    @Override
    public final void onPositiveButtonClick(DialogInterface dialog) {
        dialog.dismiss();
        // Uses the fragment's context field, which onAttach sets.
        UIUtils.openAppSettings(fragment.context);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }
}
