/*
 * Groups stateless static helpers used by camera screens. They cover a linear search for the panel
 * camera in a camera list, a case-insensitive mapping from a device name to a CameraModel carrying
 * a CO sensor type, and fixed-set membership tests on device class ids. Three builders create
 * non-cancelable ConfirmationDialogFragment dialogs, each loading strings from the given context,
 * attaching an anonymous OkCancelListener, then showing the fragment under a fixed tag. The exit
 * dialog also clears the shared CommonCache.isDiyFlowActive flag, and the notification dialog
 * passes its arguments on to DashboardActivity as intent extras.
 */
package com.caldeto.tc2.video.camera;

import logging.Logger2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.session.CommonCache;

import camera.model.CameraType;
import camera.model.CoSensorType;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.WifiUtils;
import com.caldeto.tc2.core.view.DashboardActivity;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.video.model.camera.CameraModel;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.ellefen.watchlive.view.PelvovikWatchLiveFragment;
import com.northstar.connect.R;

import java.util.ArrayList;

/**
 * Static helpers for camera lists, camera model lookup, device class checks and the PelvoVik
 * dialogs.
 */
public final class VideoUtils {

    public static final int DEFAULT_PANEL_CAMERA_INDEX = 0;

    /** The panel camera position when none was looked up (same as DEFAULT_PANEL_CAMERA_INDEX). */
    public static final int indexOfPanelCamera = DEFAULT_PANEL_CAMERA_INDEX;

    /**
     * Walks the list in order and returns the position of the first camera whose type is
     * CameraType.panelCamera, or -1 when none matches, including for an empty list; later panel
     * cameras are ignored. For example, types [other, panelCamera, panelCamera] give 1. A null
     * list or a null element throws NullPointerException, since the loop and the type read use
     * them directly.
     */
    public static int indexOfPanelCamera(ArrayList<ICamera> cameraList) {

        int index = 0;
        for (ICamera camera : cameraList) {
            if (camera.getCameraType() == CameraType.panelCamera) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Compares the name case-insensitively against three fixed names, each giving a CameraModel
     * with only its CO sensor type set. Any other name, including null (equalsIgnoreCase returns
     * false for it), falls through to CoSensorType.CO2; for example "ipcam-wic2" yields C2 and
     * "IPCAM-X" yields CO2.
     */
    public static CameraModel cameraModelForName(String deviceName) {

        if ("IPCAM-WOC1".equalsIgnoreCase(deviceName)) {
            return new CameraModel(null, null, CoSensorType.CO, null);
        } else if ("IPCAM-WIC1".equalsIgnoreCase(deviceName)) {
            return new CameraModel(null, null, CoSensorType.C1, null);
        } else if ("IPCAM-WIC2".equalsIgnoreCase(deviceName)) {
            return new CameraModel(null, null, CoSensorType.C2, null);
        } else {
            return new CameraModel(null, null, CoSensorType.CO2, null);
        }
    }

    /**
     * Exact membership test on a fixed set of five class ids; the set shares no id with the one in
     * isWifiCameraClass, so no id is accepted by both.
     */
    public static boolean isIpCameraClass(long deviceClassId) {
        return deviceClassId == 20505L ||
                deviceClassId == 20506L ||
                deviceClassId == 20527L ||
                deviceClassId == 20515L ||
                deviceClassId == 20516L;
    }

    /**
     * Exact membership test on four class ids; any id outside them, including 0, returns false.
     */
    public static boolean isWifiCameraClass(long deviceClassId) {

        return deviceClassId == 20504L ||
                deviceClassId == 20503L ||
                deviceClassId == 20514L ||
                deviceClassId == 20513L;
    }

    /**
     * Shows a dialog telling the user that the PelvoVik installation is incomplete.
     */
    public static void showDiyExitDialog(FragmentActivity activity, FragmentManager fragmentManager) {
        // Without an activity there is nothing to load strings from or to finish, so the dialog is
        // skipped.
        if (activity == null) {
            return;
        }

        ConfirmationDialogFragment diyView = new ConfirmationDialogFragment();
        // Non-cancelable, so back or an outside tap cannot dismiss it and the user must pick one
        // of the two buttons.
        diyView.setCancelable(false);

        String pelvoVik = activity.getString(R.string.msg_your_pelvovik_installation);

        diyView.setContent(activity.getString(R.string.installation_incomplete),
                pelvoVik,
                activity.getString(R.string.cancel),
                activity.getString(R.string.continue_small),
                new ConfirmationDialogFragment.OkCancelListener() {
                    // The listener type requires Parcelable methods; this one carries no state, so
                    // describeContents reports no special contents and writeToParcel writes
                    // nothing.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onConfirmed(DialogInterface dialog) {
                        //do nothing
                    }

                    // The cancel button abandons the flow: it clears the shared flow flag before
                    // reconnecting Wi-Fi and finishing the activity, so code that checks
                    // CommonCache.isDiyFlowActive afterwards sees the flow as ended.
                    @Override
                    public void onCancelled(DialogInterface dialog) {
                        if (activity != null) {

                            CommonCache.isDiyFlowActive = false;
                            WifiUtils.reconnectToWiFi(activity);
                            activity.finish();

                        }
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // nothing to write
                    }
                });

        diyView.show(fragmentManager, "DIY_Exit_Dialog_Tag");
    }

    /**
     * Shows an Alert Dialog for an invalid PelvoVik model connected.
     */
    public static void showInvalidModelDialog(FragmentActivity activity, FragmentManager fragmentManager) {
        if (activity == null) {
            return;
        }

        Logger2.debug(VideoUtils.class.getSimpleName(), "Invalid pelvovik model connected");

        ConfirmationDialogFragment pelvovikNotConnectedDailog = new ConfirmationDialogFragment();
        pelvovikNotConnectedDailog.setCancelable(false);

        String message1 = activity.getString(R.string.msg_this_model_of_pelvovik);

        // Passes null as the cancel label, leaving OK as the only labelled action; with the dialog
        // non-cancelable, confirming is the way out.
        pelvovikNotConnectedDailog.setContent(activity.getString(R.string.msg_invalid_pelvovik_model),
                message1,
                null,
                activity.getString(R.string.ok),
                new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    // Dismisses the dialog first and then finishes the activity, so the user
                    // leaves the screen the dialog was shown on.
                    @Override
                    public void onConfirmed(DialogInterface dialog) {
                        dialog.dismiss();
                        activity.finish();
                    }

                    @Override
                    public void onCancelled(DialogInterface dialog) {
                        // do nothing
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // nothing to write
                    }
                });

        pelvovikNotConnectedDailog.show(fragmentManager, "Invalid_pelvovik_model");
    }


    /**
     * Shows a non-cancelable alert titled with triggeredTime whose positive button opens
     * DashboardActivity in watch-live mode for the given location and device. It returns early,
     * only logging, when the context is null or is not a FragmentActivity, because showing the
     * fragment needs a support fragment manager. It also returns when a PelvovikWatchLiveFragment
     * already sits under the shared tag.
     */
    public static void showPelvoVikPressNotification(final Context context, final Location location, final Long deviceId, final int signalStrength, String triggeredTime, final boolean isSupportNewRelic) {

        Logger2.debug(VideoUtils.class.getSimpleName(), "showPelvoVikPressNotificationDialog");
        if (null == context) {
            Logger2.debug(VideoUtils.class.getSimpleName(), "Returning since context is null");
            return;
        } else if (!(context instanceof FragmentActivity)) {
            Logger2.debug(VideoUtils.class.getSimpleName(), "Returning if context is not FragmentActivity");
            return;
        }

        final FragmentActivity fragmentActivity = (FragmentActivity) context;
        // The same tag is used when this dialog is shown below. Only a PelvovikWatchLiveFragment
        // under it stops a new dialog; a ConfirmationDialogFragment already shown under the tag
        // does not.
        Fragment pelvovikNotConnecteddailogFrg = fragmentActivity.getSupportFragmentManager().findFragmentByTag("watch_live_fragment_id");

        if (pelvovikNotConnecteddailogFrg != null && pelvovikNotConnecteddailogFrg instanceof PelvovikWatchLiveFragment) {
            // the watch live fragment is already shown
            return;
        }
        Logger2.debug(VideoUtils.class.getSimpleName(), "showing a new dialog");

        final ConfirmationDialogFragment notificationFragment = new ConfirmationDialogFragment();
        notificationFragment.setContent(triggeredTime,
                context.getString(R.string.msg_you_have_a),
                context.getString(R.string.ignore),
                context.getString(R.string.watch_live),
                new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void onConfirmed(DialogInterface dialog) {
                        final Intent i = new Intent(context, DashboardActivity.class);
                        i.putExtra("extra_is_watch_live", true);
                        // A missing location is sent as -1L instead of failing; for example,
                        // location null gives extra_location_id = -1.
                        i.putExtra("extra_location_id", (location != null) ? location.getLocationID() : -1L);
                        // deviceId is a boxed Long, so Java picks the Serializable overload of
                        // putExtra and a null id is stored as null rather than unboxed.
                        i.putExtra("extra_device_id", deviceId);
                        i.putExtra("extra_signal_strength", signalStrength);
                        i.putExtra("IS_GEN5", isSupportNewRelic);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing DashboardActivity in the
                        // task, clearing activities above it and delivering this intent to it
                        // instead of creating a second instance.
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);


                    }

                    @Override
                    public void onCancelled(DialogInterface dialog) {
                        // Ignore only dismisses; no intent is sent.
                        dialog.dismiss();
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        Logger2.verbose(VideoUtils.class.getSimpleName(), "writeToParcel");
                    }
                });

        notificationFragment.setCancelable(false);
        notificationFragment.show(fragmentActivity.getSupportFragmentManager(), "watch_live_fragment_id");
    }

}
