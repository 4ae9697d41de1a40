/*
 * Handles the buttons of the configure-another-location dialog. The positive button dismisses it
 * and sends a back press through the activity's dispatcher. The negative button dismisses it and
 * finishes the hosting activity.
 */
package com.caldeto.tc2.geofence.view;

import android.content.DialogInterface;
import android.os.Parcel;

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;

class ExitConfirmListener implements ConfirmationDialogFragment.OkCancelListener {
    public final GeofenceMapFragment fragment;

    public ExitConfirmListener(GeofenceMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveButtonClick(DialogInterface dialog) {
        dialog.dismiss();
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void onNegativeButtonClick(DialogInterface dialog) {
        dialog.dismiss();

        // getActivity returns null once the fragment is detached, so finishing is skipped then.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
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
