package com.caldeto.tc2.ellefen.settings.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;

import com.caldeto.tc2.core.data.model.AutomationLockInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.ellefen.settings.model.ElleFenSettings;
import com.northstar.connect.R;

import java.util.ArrayList;

import action.ActionDispatcher;
import app.api.error.ApiFailedException;
import logging.Logger2;
import requests.UpdateDoorbellSettingsRequest;
import app.doorbell.DeviceRequestRouter;
import app.api2.SubscriptionManager;

/**
 * Holds the doorbell settings being edited, sends them as call 52, and reverts them from
 * backupSettings when that call fails.
 */
public class BaseSettingsFragment extends BaseFragment {

    public static final int DEFAULT_PARTITION = 0;

    public ElleFenSettings settings;

    public  int selectedPartition;

    public ActionDispatcher settingsRequest;

    public ArrayList<AutomationLockInfo> lockList;
    public String deviceId;

    /**
     * Copy of the settings taken when the fragment gets its arguments. Failed updates restore
     * settings from it.
     */
    public ElleFenSettings backupSettings;


    /**
     * Subscribe notification
     *
     * @param what : Id for api call
     */
    @Override
    public void onSubscribed(int what) {
        // Only react to the update settings call while this fragment is visible.
        if (getIsVisible() && what == 52) {
            showProgressWithoutTarget(getString(R.string.updating));
        }
    }

    /**
     * Shows the progress dialog again if the update settings call is still pending.
     */
    @Override
    public void onResumeFromBackground() {
        super.onResumeFromBackground();

        SubscriptionManager request = SubscriptionManager.INSTANCE;

        // Progress is shown again only if this fragment is still subscribed to call 52.
        if (request.hasSubscribed(52, this)) {
            // Show the loader
            showProgressWithoutTarget(getResources().getString(R.string.updating));
        }
    }

    /**
     * hide progress dialog if any!
     */
    @Override
    public void onPause2() {
        // The dialog is dismissed before the base pause handling runs.
        dismissProgressDialog();
        super.onPause2();
    }

    @Override
    public boolean onError2(int what, Exception exception) {

        if (getIsVisible()) {
            // Dismiss the Progress Dialog

            dismissProgressDialog();

            super.onError2(what, exception);

            if (what == 52) {
                Logger2.error("BaseSettingsFragment", exception.getMessage(), exception);
                // Same revert as in onApiFailed. It only runs while visible, but true is returned
                // either way.
                settings = backupSettings.copy();
                updateAdapter();
                Logger2.debug("BaseSettingsFragment", "failed to updated");
            }
        }

        return true;
    }

    /**
     * Handle what to do on save instance state event.
     *
     * @param outState save the state of the settings.
     */
    @Override
    public void onSaveInstanceState2(Bundle outState) {
        outState.putString("deviceid", deviceId);
        outState.putParcelable("doorbell_settings", settings);
        outState.putParcelable("doorbell_settings_backup", backupSettings);
        outState.putParcelableArrayList("doorbell_lock_list", lockList);
        outState.putInt("doorbell_selected_partition", selectedPartition);

        super.onSaveInstanceState2(outState);
    }

    @Override
    public void onOrientationChanged2() {
        super.onOrientationChanged2();
        SubscriptionManager request = SubscriptionManager.INSTANCE;
        // The check here takes no listener. Subscribing again ties the pending call 52 to this
        // instance after the orientation change.
        if (request.hasSubscribed(52)) {
            // Re-subscribe to the pending update settings call
            request.subscribe(52, this, false);
        }
    }

    /**
     * Api failed handler
     *
     * @param apiExecutionHandlerId response for api call.
     * @param exception             {@link ApiFailedException}
     */
    @Override
    public void onApiFailed(int apiExecutionHandlerId, ApiFailedException exception) {

        // Only react to the update settings call while this fragment is visible.
        if (getIsVisible()) {
            // Dismiss the Progress Dialog
            dismissProgressDialog();

            if (apiExecutionHandlerId == 52) {
                String errorMsg = exception.resultData;
                if (errorMsg != null) {
                    // Show error dialog with given error message
                    showErrorDialog(errorMsg);
                }
                // Reverts the edits to the last backup, whether or not an error message came back.
                // backupSettings must be set by onCreate before call 52 can fail.
                settings = backupSettings.copy();

                updateAdapter();

                Logger2.debug("BaseSettingsFragment", "failed to updated");
            }
        }
    }

    /** dismissProgressDialog under the name the lock screen uses. */
    public void dismissProgress() {
        dismissProgressDialog();
    }

    public void onUpdateSucceeded() {
        updateAdapter();
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
        Logger2.debug("BaseSettingsFragment", "Successfully updated");
    }


    public final void showErrorDialog(String errorMsg) {
        ConfirmationDialogFragment dialogFragment;
        // Show the error dialog
        dialogFragment = androidx.activity.SoapRequests.logAndNewDialog("BaseSettingsFragment", "Enter showErrorDialog");
        dialogFragment.setContent(getString(R.string.error),
                errorMsg, null,
                getString(android.R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
                    @Override
                    public void onCancelled(DialogInterface dialog) {
                    }

                    @Override
                    public void onConfirmed(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        Logger2.trace("BaseSettingsFragment", "writeToParcel");
                    }
                });

        dialogFragment.show(requireActivity().getSupportFragmentManager(), "pelvovik_settings_dialog");
    }

    /**
     * The base version only logs. It is called after a success or a revert to refresh what the
     * settings show.
     */
    public void updateAdapter() {
        Logger2.debug("BaseSettingsFragment", "updateAdapter");
    }

    /**
     * sending updateRequest to server to update the data.
     */
    public final void sendUpdateRequest() {
        // check the partner Id != null

        if (deviceId != null) {
            // The partition is written into settings just before the request, so the request
            // carries the current selectedPartition.
            settings.setPartitionId(selectedPartition); // set selected partition id
            UpdateDoorbellSettingsRequest request = new UpdateDoorbellSettingsRequest(String.valueOf(deviceId), settings);
            SubscriptionManager.INSTANCE.makeRequest(request, DeviceRequestRouter.getInstance(), this);
        }
    }

    /**
     * doorbell request completed successfully.
     */
    @Override
    public void onCompleted(BaseResponseModel response) {
        // The key is logged before the visibility check, so callbacks that are ignored still show
        // up in the log.
        Logger2.debug("BaseSettingsFragment", "onCompleted response.getApiKey(): " + response.getApiKey() + " isVisible: " + getIsVisible());
        // Only react to the update settings call while this fragment is visible.
        if (getIsVisible() && response.getApiKey() == 52) {

            // Dismiss the Progress Dialog
            dismissProgressDialog();
            // pass details to post success call back
            onUpdateSucceeded();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restore saved state
        if (savedInstanceState != null) {

            // Only non-null values are restored, so fields keep their current value when a key is
            // missing.
            if (savedInstanceState.getParcelable("doorbell_settings") != null) {
                settings = savedInstanceState.getParcelable("doorbell_settings");
            }

            if (savedInstanceState.getParcelable("doorbell_settings_backup") != null) {
                backupSettings = savedInstanceState.getParcelable("doorbell_settings_backup");
            }

            if (savedInstanceState.getString("deviceid") != null) {
                deviceId = savedInstanceState.getString("deviceid");
            }

            if (savedInstanceState.getParcelableArrayList("doorbell_lock_list") != null) {
                lockList = savedInstanceState.getParcelableArrayList("doorbell_lock_list");
            }

            // As with the arguments, a stored zero is skipped, so selectedPartition keeps its
            // field default of 0.
            if (savedInstanceState.getInt("doorbell_selected_partition") != DEFAULT_PARTITION) {
                selectedPartition = savedInstanceState.getInt("doorbell_selected_partition");
            }
        }

        Bundle args = getArguments();
        // check arguments passed during new instance creation
        if (args != null) {
            if (savedInstanceState == null && args.getParcelable("doorbell_settings") != null) {
                settings = args.getParcelable("doorbell_settings");
                // The settings parcel in the arguments is only used when there is no saved state,
                // so restored settings and backup are kept. The backup is a copy, so edits to
                // settings leave it untouched.
                backupSettings = settings.copy();
            }

            if (args.getString("doorbell_partner_id") != null) {
                deviceId = args.getString("doorbell_partner_id");
            }

            // A zero partition, or a missing key (getInt returns 0), matches DEFAULT_PARTITION and
            // leaves the current value as it is.
            if (args.getInt("doorbell_selected_partition") != DEFAULT_PARTITION) {
                selectedPartition = args.getInt("doorbell_selected_partition");
            }

            if (args.getParcelableArrayList("doorbell_lock_list") != null) {
                lockList = args.getParcelableArrayList("doorbell_lock_list");
            }
        }
    }
}
