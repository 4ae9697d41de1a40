/*
 * Handles the buttons of the notification-permission dialog shown after a denial with permission
 * state 2. The positive button asks for POST_NOTIFICATIONS again under the fragment's request
 * code, so onRequestPermissionsResult saves once it is granted. The negative button skips to the
 * next-location prompt.
 */
package com.caldeto.tc2.geofence.view;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.PermissionUtils;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class NotificationPermissionListener implements ConfirmationDialogFragment.OkCancelListener {
    public final GeofenceMapFragment fragment;

    public NotificationPermissionListener(GeofenceMapFragment fragment) {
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
        // The runtime notification permission exists only from Android 13 on, so on older versions
        // this button only dismisses the dialog.
        if (AppUtils.isAndroid13OrLater()) {
            String[] notificationPerms = {Manifest.permission.POST_NOTIFICATIONS};
            PermissionUtils.requestPermissionsFromFragment(fragment, notificationPerms, GeofenceMapFragment.NOTIFICATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }
}
