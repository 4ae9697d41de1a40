/*
 * Runs the fine-location permission and GPS flow and reports each outcome through
 * LocationPermissionActions. requestLocationPermission either asks for the permission with code
 * 112 or checks GPS directly. onRequestPermissionsResult turns the grant outcome into a callback.
 * showTurnOnGpsDialog offers to open the location settings screen through the given launcher with
 * request code 1000, and onSettingsResult checks GPS again for that code. The
 * "pref_location_permission" preference persists across calls and decides which denial callback
 * fires.
 */
package com.caldeto.tc2.core.permission;

import logging.Logger2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;

import androidx.activity.SoapRequests;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.location.LocationUtils;

import com.caldeto.tc2.core.utils.PermissionUtils;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.northstar.connect.R;

public final class LocationDetectionHandler {
    public static final int DEFAULT_INT = 0;

    /**
     * Used for permission checks, the location setting, preferences and dialog strings.
     */
    private final Context context;
    private final LocationPermissionActions listener;

    public LocationDetectionHandler(final Context appContext, final LocationPermissionActions listener) {
        context = appContext;
        this.listener = listener;
    }

    /**
     * requestCode is unboxed, so null throws NullPointerException. Only 1000, the code put on the
     * settings intent in showTurnOnGpsDialog, is handled. GPS still off calls showGpsDisabled; GPS
     * on calls onPermissionGranted.
     */
    public final void onSettingsResult(final Integer requestCode) {
        Logger2.debug("LocationDetectionHandler", "Location granted from settings: " + requestCode);
        final int locationRequestCode = 1000;
        if (requestCode == locationRequestCode) {
            if (!LocationUtils.isLocationEnabled(context)) {
                Logger2.debug("LocationDetectionHandler", "Location Permission granted but GPS is not enabled");
                listener.showGpsDisabled();
            } else {
                Logger2.debug("LocationDetectionHandler", "Location Permission granted and GPS is enabled");
                listener.onPermissionGranted();
            }
        }
    }

    /**
     * Checks both conditions without calling any listener method.
     */
    public final boolean hasLocationPermissionAndGps() {
        final String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
        final boolean hasPermissions = PermissionUtils.arePermissionsGranted(context, permissions);
        return hasPermissions && LocationUtils.isLocationEnabled(context);
    }

    public final void requestLocationPermission(final BaseFragment fragment) {
        Logger2.debug("LocationDetectionHandler", "handleLocationPermission");
        final String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
        // The grant outcome is not reported by this method; onRequestPermissionsResult handles it
        // when given the results.
        final int locationPermissionRequestCode = 112;
        final boolean hasPermissions = PermissionUtils.arePermissionsGranted(context, permissions);
        if (!hasPermissions) {
            PermissionUtils.requestPermissionsFromFragment(fragment, permissions, locationPermissionRequestCode);
        } else {
            final boolean isLocationEnabled = LocationUtils.isLocationEnabled(context);
            if (!isLocationEnabled) {
                listener.showGpsDisabled();
            } else {
                Logger2.debug("LocationDetectionHandler", "Location permission is granted and GPS is Turned ON");
                listener.onPermissionGranted();
            }
        }
    }

    public final void onRequestPermissionsResult(final String[] permissions,
                                                 final int[] grantResults,
                                                 final FragmentActivity fragmentActivity) {
        Logger2.debug("LocationDetectionHandler", "handlePermissionResult");
        final boolean allPermissionsGranted = PermissionUtils.allGranted(grantResults);
        if (!allPermissionsGranted) {
            Logger2.debug("LocationDetectionHandler", "User denied location permission");

            // An empty permissions array counts as "no rationale", so it takes the same branch as
            // a permanent denial.
            final boolean permissionRationale = permissions.length > 0
                    && ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, permissions[0]);
            final boolean isDialogVisible = PreferenceUtils.getBooleanPref(context, "pref_location_permission");
            // When no rationale is to be shown, the first such denial sets the preference and
            // reports onPermissionDenied; every later one reports showDialogAlreadyVisible, since
            // the preference is never cleared here.
            if (!permissionRationale) {
                Logger2.debug("LocationDetectionHandler","not permissionRationale");
                if (isDialogVisible) {
                    Logger2.debug("LocationDetectionHandler","isDialogVisible");
                    listener.showDialogAlreadyVisible();
                } else {
                    PreferenceUtils.putBooleanPref(context, "pref_location_permission", true);
                    listener.onPermissionDenied();
                    Logger2.debug("LocationDetectionHandler", "setting preference: PREF_LOCATION_PERMISSION");
                }
            } else {
                listener.onPermissionDenied();
                Logger2.debug("LocationDetectionHandler", "Location Permission not granted");
            }
        } else {
            final boolean isLocationEnabled = LocationUtils.isLocationEnabled(context);
            if (!isLocationEnabled) {
                Logger2.debug("LocationDetectionHandler","Location Permission granted but GPS is not enabled");
                listener.showGpsDisabled();
            } else {
                Logger2.debug("LocationDetectionHandler","Location Permission granted and GPS is enabled");
                listener.onPermissionGranted();
            }
        }
    }

    /**
     * Shows a non-cancelable confirmation dialog with no title, so back and outside touches do not
     * close it and only its two buttons act. The dialog comes from SoapRequests.logAndNewDialog
     * and is returned to the caller.
     */
    public final ConfirmationDialogFragment showTurnOnGpsDialog(final ActivityResultLauncher<Intent> resultLauncher,
                                                                final FragmentActivity fragmentActivity) {
        final ConfirmationDialogFragment dialog = SoapRequests.logAndNewDialog("LocationDetectionHandler","showTurnOnGPSDialog");
        dialog.setContent(
                null,
                context.getString(R.string.msg_turn_on_location),
                context.getString(R.string.cancel_caps),
                context.getString(R.string.settings),
                new ConfirmationDialogFragment.OkCancelListener() {

                    @Override
                    public final int describeContents() {
                        return DEFAULT_INT;
                    }

                    @Override
                    public final void onConfirmed(final DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        final String action = "android.settings.LOCATION_SOURCE_SETTINGS";
                        final int requestCode = 1000;
                        final Intent intent = new Intent(action).putExtra("requestCode", requestCode);
                        resultLauncher.launch(intent);
                    }

                    @Override
                    public final void onCancelled(final DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        listener.onPermissionDenied();
                    }

                    @Override
                    public final void writeToParcel(final Parcel parcel, final int flags) {
                        final int defaultInt = DEFAULT_INT;
                        Logger2.info("LocationDetectionHandler","writeToParcel");
                    }
                }
        );
        dialog.setCancelable(false);
        dialog.show(fragmentActivity.getSupportFragmentManager(), "turn_on_gps_dialog");
        return dialog;
    }

    /**
     * The four outcomes the handler can report; each check path ends in exactly one of them.
     */
    public interface LocationPermissionActions {

        public void showGpsDisabled();

        public void onPermissionDenied();

        public void showDialogAlreadyVisible();

        public void onPermissionGranted();
    }
}
