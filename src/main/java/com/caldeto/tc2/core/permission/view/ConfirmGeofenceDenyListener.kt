/*
 * Handles the two buttons of a geofence confirmation dialog: cancel only dismisses, while confirm
 * sends a geofence request with mode 3 for the fragment's location and then dismisses.
 */
package com.caldeto.tc2.core.permission.view

import android.content.DialogInterface
import android.os.Parcel

import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

import session.SessionManager
import app.geofence.GeofenceDataManager
import app.data.request.GeofenceRequest
import location.permission.LocationPermissionFragment
import app.api2.SubscriptionManager
import logging.Logger

class ConfirmGeofenceDenyListener(val fragment: LocationPermissionFragment
): ConfirmationDialogFragment.OkCancelListener {
    override fun onCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onConfirmed(dialog: DialogInterface) {
        // A requestId of -1 selects the session's current location; any other value looks that
        // location up by id.
        val location = if (fragment.requestId != -1L) {
            SessionManager.getLocationById(fragment.requestId)
        } else {
            SessionManager.getCurrentLocation();
        }
        // Nothing is sent when no location is found, and the dialog is dismissed in both cases.
        if (location != null) {
            val geoFenceRequest = GeofenceRequest(location.locationID, location.geoFenceInfo)
            geoFenceRequest.mode = 3
            SubscriptionManager.makeRequest(geoFenceRequest,
                GeofenceDataManager.getInstance(), fragment)
        } else {
            Logger.v(fragment.logTag, "geofence disable request not placed - location is null");
        }
        dialog.dismiss()
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Nothing is written, so the parcel carries no state for this listener.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }
}
