/*
 * Settings screen with two switches, one for crash log collection and one for data usage, that
 * reflect the cached UserInfo. onViewCreated finds the switches and refreshToggles sets them from
 * the cache with their listeners detached, then reattaches the listener objects held in fields.
 * Requests keyed 1035 (data usage) and 1036 (crash logs) show a progress message in onSubscribed,
 * and on success onCompleted copies the matching pending status into the cached UserInfo. On any
 * failure the dialog closes, the switches are reset from the unchanged cache and an error dialog
 * is shown.
 */
package com.caldeto.tc2.settings.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import app.analytics.AppHelper;
import app.api.error.ApiFailedException;
import app.mfa3.OtpToggleListener;
import app.session.CommonCache;
import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.UserInfo;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.login.view.CheckedToggleListener;
import com.northstar.connect.R;

public class DiagnosticsFragment extends BaseFragment {

    public static final int DEFAULT_VALUE=0;
    /*
     * Data usage (Localytics) status requested by the user, stored once the update succeeds.
     * */
    public int pendingLocalyticsStatus=-1;
    /*
     * Crash logs status requested by the user, stored once the update succeeds.
     * */
    public int pendingCrashLogsStatus=-1;
    public SwitchCompat crashLogsSwitch;
    public SwitchCompat dataUsageSwitch;
    /**
     * Kept as final fields so refreshToggles can reattach the same listener instances after
     * changing the checked state.
     */
    public final CheckedToggleListener crashLogsListener=new CheckedToggleListener(this,1);
    public final OtpToggleListener dataUsageListener=new OtpToggleListener(this,1);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The switches are looked up in onViewCreated, after this view exists.
        return inflater.inflate(R.layout.fragment_settings_data_usage, container, false);
    }

    @Override
    public final void onCompleted(BaseResponseModel model) {
        // The progress dialog is closed for every key before the key is checked.
        dismissProgressDialog();
        // For key 1035 the pending data usage status becomes the cached one; for example a pending
        // value of 1 makes refreshToggles show the data usage switch on. With no cached userInfo,
        // nothing is stored.
        if(1035==model.getApiKey()) {
            if(CommonCache.getInstance().userInfo != null){
                int status = this.pendingLocalyticsStatus;
                int defaultStatus = AppHelper.defaultStatus;
                CommonCache.getInstance().userInfo.setLocalyticsEnabledStatus(status);
                Logger2.info("DiagnosticsFragment","Localytics enabled status "+pendingLocalyticsStatus);
            }
        }
        // Same as above for key 1036, updating the crash logs status instead.
        if (1036 == model.getApiKey()) {
            if (CommonCache.getInstance().userInfo != null) {
                //Store the results in userinfo
                int status = this.pendingCrashLogsStatus;
                int defaultStatus = AppHelper.defaultStatus;
                CommonCache.getInstance().userInfo.setAppStoreCrashLogsEnabledStatus(status);
                Logger2.info("DiagnosticsFragment", "Crash logs enabled status " + pendingCrashLogsStatus);
            }
        }

    }

    @Override
    public final void onSubscribed(int key) {
        // Only keys 1035 and 1036 show a progress dialog, each with its own message; any other key
        // shows none.
        if(key == 1035){
            showProgressWithoutTarget(getString(R.string.msg_updating_data_usage));
        }
        if(key == 1036){
            showProgressWithoutTarget(getString(R.string.msg_updating_diagnostics_settings));
        }
    }

    @Override
    public final boolean onError2(int key, Exception ex) {
        // Because the cache was not updated, refreshToggles moves the switches back to the last
        // stored values; true is returned for every key.
        dismissProgressDialog();
        refreshToggles();
        showSetConsentError();
        return true;
    }

    @Override
    public final void onCompletedWithError(int key, ApiFailedException exception) {
        // Same recovery as onError2: close the dialog, reset the switches from the cache, show the
        // error.
        dismissProgressDialog();
        refreshToggles();
        showSetConsentError();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        crashLogsSwitch = view.findViewById(R.id.toggle_crash_logs);
        dataUsageSwitch = view.findViewById(R.id.toggle_data_usage);
        // Must follow both lookups, since refreshToggles dereferences both switches.
        refreshToggles();
    }

    /**
     * This method is called to show a dialog that abruptly tells that the action could not be done.
     */
    public final void showSetConsentError() {
        ConfirmationDialogFragment cdf = new ConfirmationDialogFragment();
        cdf.setContent(null, getString(R.string.msg_unable_to_set_data_consent),
                null, getString(R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
                    // The dialog listener carries the Parcelable methods; this one writes nothing.
                    @Override
                    public final int describeContents() {
                        return 0;
                    }

                    @Override
                    public final void onCancel(DialogInterface dialog) {

                    }

                    @Override
                    public final void onConfirmed(DialogInterface dialog) {
                        pendingLocalyticsStatus = -1;
                    }

                    @Override
                    public final void writeToParcel(Parcel parcel, int flags) {

                    }

                });
        // Shown in the activity's fragment manager under the tag DiagnosticsFragment.
        cdf.show(requireActivity().getSupportFragmentManager(), "DiagnosticsFragment");
    }

    /**
     * This method shows a dialog that says the feature is unavailable
     * */
    public final void showFeatureUnavailableDialog() {
        // With requireActivity() null the dialog is skipped and only a debug line is logged.
        if (requireActivity() == null) {
            Logger2.debug("DiagnosticsFragment", "GetActivity is null");
            return;
        }
        ConfirmationDialogFragment confirmationDialogFragment = new ConfirmationDialogFragment();
        confirmationDialogFragment.setContent(null,getString(R.string.msg_this_feature_is),
                null,getString(R.string.ok),null);
        confirmationDialogFragment.show(requireActivity().getSupportFragmentManager(),"DiagnosticsFragment");
    }

    /*
     * Syncs the toggles with the cached user info without triggering their listeners.
     * */
    public final void refreshToggles() {
        crashLogsSwitch.setOnCheckedChangeListener(null);
        dataUsageSwitch.setOnCheckedChangeListener(null);
        UserInfo info = CommonCache.getInstance().userInfo;
        // A switch is on only when the cached status is exactly 1; missing userInfo or any other
        // value, such as 0 or -1, leaves it off.
        crashLogsSwitch.setChecked(info != null && info.getAppStoreCrashLogsEnabledStatus() == 1);
        dataUsageSwitch.setChecked(info != null && info.getLocalyticsEnabledStatus() == 1);

        //Setting the listeners again
        crashLogsSwitch.setOnCheckedChangeListener(crashLogsListener);
        dataUsageSwitch.setOnCheckedChangeListener(dataUsageListener);
    }

}
